// Stand-in for the Facebook SDK's com.facebook.LoggingBehavior (the SDK's log switches).
package com.facebook;

public enum LoggingBehavior {
    DEVELOPER_ERRORS,
    GRAPH_API_DEBUG_WARNING,
    GRAPH_API_DEBUG_INFO,
    INCLUDE_RAW_RESPONSES
}
