/*
 * Names the standard MIME type strings for plain and HTML text and for the alternative, mixed and
 * related multipart kinds; the private constructor keeps the class from being instantiated.
 */
package com.ixdetix.email.constants;

public class MimeTypePropertyConstants {
    private MimeTypePropertyConstants() {}

    public static final String TEXT_HTML_MIME_TYPE = "text/html";
    public static final String TEXT_PLAIN_MIME_TYPE = "text/plain";

    public static final String MULTIPART_ALTERNATIVE_MIME_TYPE = "multipart/alternative";
    public static final String MULTIPART_MIXED_MIME_TYPE = "multipart/mixed";
    public static final String MULTIPART_RELATED_MIME_TYPE = "multipart/related";
}
