package kr.ne.pridavik.demo2;

import java.time.Duration;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Assert;
import org.testng.annotations.AfterMethod;
import org.testng.annotations.BeforeMethod;

/** A fresh driver and wait for each test method. */
public class WebDriverTestBase extends Assert {

    protected HtmlUnitDriver driver;
    protected WebDriverWait wait;

    @BeforeMethod
    public void startDriver() {
        driver = new HtmlUnitDriver(true);
        // HtmlUnit ignores the standard proxy properties, so they are handed on here.
        String proxyHost = System.getProperty("http.proxyHost");
        if (proxyHost != null) {
            driver.setProxy(proxyHost, Integer.getInteger("http.proxyPort", 80));
        }
        wait = new WebDriverWait(driver, Duration.ofSeconds(10));
    }

    @AfterMethod
    public void quitDriver() {
        driver.quit();
    }
}
