package org.chromium.support_lib_boundary;

/** WebView support-library boundary interface (androidx.webkit); only its type is used here. */
public interface WebkitToCompatConverterBoundaryInterface {
}
