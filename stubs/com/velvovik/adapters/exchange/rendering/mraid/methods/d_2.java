// Stand-in for the exchange renderer's MRAID click listener: a is its controller, whose c is the ad being shown.
package com.velvovik.adapters.exchange.rendering.mraid.methods;

public class d_2 {
    public Controller a = new Controller();

    public static class Controller {
        public Object c;
    }
}
