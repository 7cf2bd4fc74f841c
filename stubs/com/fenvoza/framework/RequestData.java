// Stand-in for the platform: the values of a request.
package com.fenvoza.framework;

import com.fenvoza.framework.collection.Mapx;

public class RequestData extends Mapx<String, Object> {
}
