// Stand-in for the Facebook SDK's com.facebook.GraphResponse: the answer of a Graph request, whose
// profile the callback receives on its own.
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
