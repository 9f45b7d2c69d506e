package kr.ne.pridavik.demo2;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.ExpectedCondition;

/**
 * Met once findCondition matches any element; apply returns true or throws, never false.
 */
public class VisibilityOfElementLocated implements ExpectedCondition<Boolean> {

    By findCondition;

    VisibilityOfElementLocated(By by) {
        findCondition = by;
    }

    @Override
    public Boolean apply(WebDriver driver) {
        // findElement throws while the element is absent, so the wait keeps polling
        driver.findElement(findCondition);
        return true;
    }
}
