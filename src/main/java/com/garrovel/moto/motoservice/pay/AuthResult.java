package com.garrovel.moto.motoservice.pay;

import java.util.Map;

/**
 * Result map of an auth call: "resultStatus" and "result", the latter as key=value pairs joined by
 * '&' that carry "result_code"; removeBrackets strips the quotes around a value.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;

    /**
     * rawResult must not be null; missing keys leave the fields null.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // Without a "result" entry only resultStatus is set, and resultCode stays null.
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // If several result_code pairs occur, the last one wins.
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                // Both quotes must be present: result_code="200" gives 200, while a value without
                // quotes is kept as it is.
                if (removeBrackets && resultCode.startsWith("\"") && resultCode.endsWith("\"")) {
                    resultCode = resultCode.substring(1, resultCode.length() - 1);
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
