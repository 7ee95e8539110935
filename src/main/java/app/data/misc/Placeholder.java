/*
 * Declares an empty class with no fields or methods.
 */
package app.data.misc;

public class Placeholder {
}
