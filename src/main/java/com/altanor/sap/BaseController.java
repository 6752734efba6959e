/*
 * Gives every controller one shared MahasiswaAdapter and a menu-access check built on the map that
 * sign-in stores in the HTTP session under "menuAccessMvc".
 */
package com.altanor.sap;

import com.altanor.sap.adapter.MahasiswaAdapter;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class BaseController {

    protected MahasiswaAdapter mahasiswaadapter = new MahasiswaAdapter();

    // the signed-in user's menu access: module -> access names, kept in the HTTP session at sign-in
    public Map<String, List<String>> getMenuAccessMvc(HttpServletRequest request) {
        return (Map<String, List<String>>) request.getSession().getAttribute("menuAccessMvc");
    }

    public boolean isLogin(HttpServletRequest request, String module, String access) {
        Map<String, List<String>> menuAccess = getMenuAccessMvc(request);
        // False when nobody has signed in (no map), when the module is absent, or when its list
        // lacks the access name, so a missing map never throws.
        return menuAccess != null && menuAccess.containsKey(module) && menuAccess.get(module).contains(access);
    }
}
