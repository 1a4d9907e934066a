package app.ads;

// One entry of a result list.
public class ResultEntry {
}
