package com.vincent.loan.router;

public class RouteConfig {
    public static final String basePath = "/zdb";
    /**
     * Route extras values. LoginInterceptor lets type 1 pass and requires login for type 2.
     */
    public static final int routeTypeOne = 1;
    public static final int routeTypeTwo = 2;
}
