/*
 * getString returns its key argument unchanged, with no resource lookup or null check, so a null
 * key yields null.
 */
package org.w3c.tidy;

public class TidyMessages
{

    /**
     * Returns the message for a key.
     * 
     * @param key
     *            message key
     * @return the key itself, no localized lookup is done.
     */
    public static String getString(String key)
    {
        return key;
    }

}
