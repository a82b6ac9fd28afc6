/*
 * Label and package of one app that answered a video view intent, filled by PlayerCallback.
 */
package app.core.model;

/**
 * An installed app that can play a stream.
 */
public class Player {
    public String name;
    public String packageName;
}
