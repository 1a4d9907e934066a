package app.ads;

// A listener of the system's state that a set provider binds.
public class SystemInfo {
}
