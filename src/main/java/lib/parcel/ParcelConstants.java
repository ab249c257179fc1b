/*
 * Declares an empty final class with no members.
 */
package lib.parcel;

public final class ParcelConstants {
}
