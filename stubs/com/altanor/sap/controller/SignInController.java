/*
 * Stand-in for the sign-in service, which is not rebuilt here: any non-empty user name signs in
 * and is given access to module RB, recorded in the HTTP session where BaseController reads it.
 */
package com.altanor.sap.controller;

import java.util.Collections;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
public class SignInController {

    @RequestMapping(value = "/", method = RequestMethod.GET)
    public String signIn() {
        return "SignIn";
    }

    @RequestMapping(value = "/", method = RequestMethod.POST)
    public String signInAction(HttpServletRequest request, HttpSession session) {
        String username = request.getParameter("username");
        if (username == null || username.isEmpty()) {
            return "SignIn";
        }
        session.setAttribute("menuAccessMvc", Collections.singletonMap("RB", Collections.singletonList("Access")));
        return "redirect:/Mahasiswa";
    }
}
