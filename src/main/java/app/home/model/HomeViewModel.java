/*
 * Subclass of x holding one p<String> field, message, which the constructor gives fixed text
 * through g.
 */
package app.home.model;

import b.p.p;
import b.p.x;

public class HomeViewModel extends x {

    public p<String> message;

    public HomeViewModel() {
        this.message = new p<>();
        this.message.g("This is home fragment");
    }
}
