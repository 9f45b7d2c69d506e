/*
 * Checks the page-visibility wait used by WebmailTest, then runs WebmailTest end to end against
 * the in-process webmail server. The server must be started before the proxy properties are set
 * and both must happen before TestNG runs, because WebDriverTestBase reads those properties in
 * each test's setup.
 */
package kr.ne.pridavik.demo2;

import static kr.ne.pridavik.demo2.WebmailTest.*;
import static webmail.WebmailServer.*;

import java.util.List;
import java.util.Map;
import org.openqa.selenium.By;
import org.openqa.selenium.TimeoutException;
import org.testng.TestNG;
import org.testng.annotations.Test;

public class WebmailTestTest extends WebDriverTestBase {

    @Test
    public void waitsForLateElementAndTimesOutOnMissingOne() {
        // The paragraph appears about 500 ms after load, well inside the 10-second wait, while
        // "never" is never added, so only the second wait times out.
        driver.get("data:text/html,<script>setTimeout(function(){document.body.innerHTML='<p id=late>'},500)</script>");
        assertTrue(wait.until(new VisibilityOfElementLocated(By.id("late"))));
        assertThrows(TimeoutException.class, () -> wait.until(new VisibilityOfElementLocated(By.id("never"))));
    }

    @Test
    public void eachSendLandsInTheOtherInbox() throws Exception {
        // Port "0" lets the system choose a free port, which is read back from the server's
        // address below.
        main(new String[] {"0"});
        // Every WebmailTest method builds its own driver in startDriver, which picks up these
        // properties and so routes HtmlUnit through the local server.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        TestNG testng = new TestNG();
        testng.setTestClasses(new Class[] {WebmailTest.class});
        testng.run();
        server.stop(0);
        // A status of 0 means that none of WebmailTest's methods failed.
        assertEquals(testng.getStatus(), 0);
        // Each address must hold exactly the one message the other account sent, so a missing,
        // duplicated or misrouted send fails here.
        assertEquals(INBOXES, Map.of(HOTMAIL_EMAIL, List.of(new Message(YAHOO_EMAIL, HOTMAIL_EMAIL,
                "Test Sending Email Message From Yahoo", "This is a test e-mail from Yahoo")),
                YAHOO_EMAIL, List.of(new Message(HOTMAIL_EMAIL, YAHOO_EMAIL,
                "Test Sending Email Message From Hotmail", "This is a test e-mail from Hotmail"))));
    }
}
