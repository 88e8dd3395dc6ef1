/*
 * Intent extra keys for scan modes, result, result type and errors.
 */
package com.ih.paywallet.scan;

public interface ScanConstants {
    String MODES_KEY = "SCAN_MODES";
    String RESULT_KEY = "SCAN_RESULT";
    String RESULT_TYPE_KEY = "SCAN_RESULT_TYPE";
    String ERROR_INFO_KEY = "ERROR_INFO";
}
