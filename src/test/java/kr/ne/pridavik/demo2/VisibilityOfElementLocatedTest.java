package kr.ne.pridavik.demo2;

import org.openqa.selenium.By;
import org.openqa.selenium.TimeoutException;
import org.testng.annotations.Test;

public class VisibilityOfElementLocatedTest extends WebDriverTestBase {

    @Test
    public void waitsForLateElementAndTimesOutOnMissingOne() {
        driver.get("data:text/html,<script>setTimeout(function(){"
                + "document.body.innerHTML='<p id=late>here</p>'},500)</script>");
        assertTrue(wait.until(new VisibilityOfElementLocated(By.id("late"))));
        assertThrows(TimeoutException.class, () -> wait.until(new VisibilityOfElementLocated(By.id("never"))));
    }
}
