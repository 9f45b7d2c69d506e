/*
 * Declares an entry point whose main method returns without doing anything.
 */
package kr.ne.pridavik.webdriver;

public class Example4 {

    public static void main(String[] args) throws Exception {
    }
}
