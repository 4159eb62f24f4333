// Stands in for the lifecycle library's named marker.
package androidx.lifecycle;

public final class u_2 {
    public final String name;

    public u_2(String name) {
        this.name = name;
    }
}
