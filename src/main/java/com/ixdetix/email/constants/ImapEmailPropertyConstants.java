/*
 * Declares no constants; its private constructor only prevents instances of the class.
 */
package com.ixdetix.email.constants;

public class ImapEmailPropertyConstants {

    private ImapEmailPropertyConstants() {}

}
