package app.ads;

// Marks a list that holds primitive ints.
public interface ProtoListMarker {
}
