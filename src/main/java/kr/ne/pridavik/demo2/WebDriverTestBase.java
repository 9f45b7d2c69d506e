package kr.ne.pridavik.demo2;

import java.time.Duration;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Assert;
import org.testng.annotations.AfterMethod;
import org.testng.annotations.BeforeMethod;

/**
 * Gives each test method a fresh driver and wait, and quits the driver afterwards.
 */
public class WebDriverTestBase extends Assert {

    protected WebDriver driver;
    protected WebDriverWait wait;

    @BeforeMethod
    public void startDriver() {
        HtmlUnitDriver htmlUnit = new HtmlUnitDriver(true);
        // HtmlUnit ignores the standard proxy properties, so they are handed on here.
        String proxyHost = System.getProperty("http.proxyHost");
        if (proxyHost != null) {
            htmlUnit.setProxy(proxyHost, Integer.getInteger("http.proxyPort", 80));
        }
        driver = htmlUnit;
        wait = new WebDriverWait(driver, Duration.ofSeconds(10));
    }

    @AfterMethod
    public void quitDriver() {
        driver.quit();
    }
}
