/*
 * Holds one HTTP response's header map and body text.
 */
package com.valratix.sdk.core.util;

import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class FsHttpResult {

    private Map<String, List<String>> resHeader;

    private String resBody;
}
