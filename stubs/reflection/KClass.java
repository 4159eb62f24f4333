// Stands in for the language runtime's class reference.
package reflection;

/**
 * Declares no members here, unlike the language runtime's class reference.
 */
public interface KClass {
}
