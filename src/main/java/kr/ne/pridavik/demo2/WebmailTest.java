/*
 * TestNG tests that drive a browser through two webmail sites: each logs in, composes a message to
 * the other site's account, sends it and then checks for a sent confirmation. Both tests use the
 * inherited driver and wait, and both switch frames because the message body sits in a nested
 * frame.
 */
package kr.ne.pridavik.demo2;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

public class WebmailTest extends WebDriverTestBase {

    public static final String YAHOO_EMAIL = "이메일주소@yahoo.co.kr";
    public static final String HOTMAIL_EMAIL = "이메일주소@live.com";

    @Test(description = "Sends an e-mail from Yahoo account")
    public void sendFromYahoo() {
        String to = HOTMAIL_EMAIL;
        String subject = "Test Sending Email Message From Yahoo";
        String message = "This is a test e-mail from Yahoo";
        driver.get("http://mail.yahoo.com/");
        driver.findElement(By.id("username")).sendKeys(YAHOO_EMAIL);
        driver.findElement(By.id("passwd")).sendKeys("암호");
        driver.findElement(By.id(".save")).click();
        driver.findElement(By.id("compose_button_label")).click();
        // The compose form appears only after the click, so wait until the recipient textarea,
        // found through the row holding its label, can be located.
        wait.until(new VisibilityOfElementLocated(By.xpath("id('_testTo_label')/ancestor::tr[1]//textarea")));
        driver.findElement(By.xpath("id('_testTo_label')/ancestor::tr[1]//textarea")).sendKeys(to);
        driver.findElement(By.xpath("id('_testSubject_label')/ancestor::tr[1]//input")).sendKeys(subject);
        // The body editor lives in a frame; switching back to the main document before clicking
        // send lets the button be found.
        driver.switchTo().frame("compArea_test_");
        driver.findElement(By.xpath("//div")).sendKeys(message);
        driver.switchTo().defaultContent();
        driver.findElement(By.id("SendMessageButton_label")).click();
        wait.until(new VisibilityOfElementLocated(By.xpath("//nobr[contains(text(), 'Message Sent')]")));
    }

    @Test(description = "Sends an e-mail from Hotmail account")
    public void sendFromHotmail() {
        String to = YAHOO_EMAIL;
        String subject = "Test Sending Email Message From Hotmail";
        String message = "This is a test e-mail from Hotmail";
        driver.get("http://mail.live.com/");
        driver.findElement(By.name("login")).sendKeys(HOTMAIL_EMAIL);
        driver.findElement(By.name("passwd")).sendKeys("암호");
        // Clicking toggles the box, so it is clicked only when already checked, leaving it
        // cleared.
        if (driver.findElement(By.name("remMe")).isSelected()) {
            driver.findElement(By.name("remMe")).click();
        }
        driver.findElement(By.name("SI")).click();
        driver.findElement(By.id("NewMessage")).click();
        driver.switchTo().frame("UIFrame");
        driver.findElement(By.id("AutoCompleteTo$InputBox")).sendKeys(to);
        driver.findElement(By.id("fSubject")).sendKeys(subject);
        driver.switchTo().frame("UIFrame.1");
        driver.findElement(By.xpath("//body")).sendKeys(message);
        // Return to UIFrame, which holds the send button, rather than to the top document.
        driver.switchTo().parentFrame();
        driver.findElement(By.id("SendMessage")).click();
        assertEquals(driver.findElement(By.cssSelector("h1.SmcHeaderColor")).getText(), "메시지 전송 완료");
    }
}
