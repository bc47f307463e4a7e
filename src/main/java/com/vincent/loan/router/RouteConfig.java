package com.vincent.loan.router;

public class RouteConfig {
    public static final String basePath = "/zdb";
    /**
     * Route extras values. LoginInterceptor lets loginFree pages pass and requires login for
     * loginRequired pages.
     */
    public static final int loginFree = 1;
    public static final int loginRequired = 2;
}
