// Stands in for the widget library's view with a hint; the caller's layouts implement it.
package androidx.appcompat.widget;

public interface WithHint {
    CharSequence getHint();
}
