// Stands in for the language runtime's pair of two values.
package tuples;

public final class Pair<A, B> {
    /**
     * Has no equals or hashCode in this stub, unlike the language runtime's pair, a data class
     * compared by its values.
     */
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
