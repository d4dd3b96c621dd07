/*
 * Declares an empty public class in the Tidy package, with no fields or methods.
 */
package org.w3c.tidy;

public class TidyMessages_fi_fi
{
}
