/*
 * Serves the web pages for entering, grading and deleting T_MAHASISWA records, leaving all storage
 * to the inherited mahasiswaadapter. A record is first created with a numeric score through the
 * Create form; the exam page then lists all records, /Mahasiswa/data returns one NIK that still
 * lacks a letter grade as JSON, and posting to the exam action computes and saves that letter. The
 * home page and the POST actions call isLogin with the adapter's "RB" module code and "Access",
 * and send the user to the root when it fails.
 */
package com.altanor.sap.controller;

import com.google.gson.Gson;
import com.altanor.sap.BaseController;
import com.altanor.sap.entity.T_MAHASISWA;
import com.altanor.sap.model.SAPInsertMessage;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
public class MahasiswaController extends BaseController {

    @RequestMapping(value = {"/Mahasiswa", "/Mahasiswa/Home"}, method = RequestMethod.GET)
    public String home(HttpServletRequest request, Model model, RedirectAttributes ra,
            HttpSession session) {
        // Only an accepted login gets the menu access map and the HomeReportBaru view.
        if (this.isLogin(request, mahasiswaadapter.setModule(), "Access")) {
            model.addAttribute("menuAccessMvc", this.getMenuAccessMvc(request));

            System.out.println("Asik Masuk juga");
            return "HomeReportBaru";
        } else {
            return "redirect:/";
        }
    }

    @RequestMapping(value = {"/Mahasiswa/Create"}, method = RequestMethod.GET)
    public String create(HttpServletRequest request, Model model, RedirectAttributes ra,
            HttpSession session) {

        model.addAttribute("action", "/SAP/Mahasiswa/Create/Action");
        System.out.println("Asik Masuk juga");
        return "CreateMahasiswa";

    }

    @RequestMapping(value = "/Mahasiswa/Create/Action", method = RequestMethod.POST)
    public String createaction(HttpServletRequest request, Model model, RedirectAttributes ra, HttpSession session) throws IOException, ParseException {
        if (!this.isLogin(request, mahasiswaadapter.setModule(), "Access")) {
            return "redirect:/";
        }

        // NILAI is stored as the raw string with no numeric check; ujianaction later skips any
        // stored score that does not parse as an integer when it averages.
        String nik = request.getParameter("NIK");
        String nama = request.getParameter("NAMA");
        String nilai = request.getParameter("NILAI");

        T_MAHASISWA a = new T_MAHASISWA();
        a.setNik(nik);
        a.setNama(nama);
        a.setNilaiangka(nilai);
        mahasiswaadapter.addObject(a);

        return "redirect:/Mahasiswa/Create/";

    }

    @RequestMapping(value = {"/Mahasiswa/ujian"}, method = RequestMethod.GET)
    public String ujian(HttpServletRequest request, Model model, RedirectAttributes ra,
            HttpSession session) {

        // The empty list is replaced by getLihat's result, so the page receives every record,
        // graded or not.
        List<T_MAHASISWA> listdata = new ArrayList();
        listdata = mahasiswaadapter.getLihat();
        model.addAttribute("data", listdata);
        model.addAttribute("action", "/SAP/Mahasiswa/Ujian/Action");
        model.addAttribute("menuAccessMvc", this.getMenuAccessMvc(request));
        System.out.println("Asik Masuk juga");
        return "CreateUjian";

    }
    
    /**
     * Answers with a JSON array holding one SAPInsertMessage. Result 1, with nik, nama and
     * nilaiangka in data, data2 and data3, comes only when a record exists and its nilaihuruf is
     * still null; a NIK with no record and one already graded both give result 0 and the same
     * message. Only the first matching record is used.
     */
    @RequestMapping(value = "/Mahasiswa/data", method = {RequestMethod.POST, RequestMethod.GET})
    public void getData(Locale locale, HttpServletRequest request, Model model, RedirectAttributes ra, HttpServletResponse response) throws IOException {
        SAPInsertMessage sapmessage = new SAPInsertMessage();
        List<SAPInsertMessage> listsapmessage = new ArrayList<>();
        
        String nik = request.getParameter("NIK");
        List<T_MAHASISWA> data = mahasiswaadapter.getNIK(nik);
        // Checked for emptiness first so get(0) is never called on an empty result.
        String cekhuruf = data.isEmpty() ? null : data.get(0).getNilaihuruf();
        String msgError = "";

        // Any exception thrown in this block is discarded, and the response then holds whatever
        // the list contains, which may be an empty array [].
        try {
            if (data.size() != 0 && cekhuruf == null) {
               
                sapmessage.setResult(1);
                sapmessage.setData(data.get(0).getNik());
                sapmessage.setData2(data.get(0).getNama());
                sapmessage.setData3(data.get(0).getNilaiangka());
                listsapmessage.add(sapmessage);

            } else {
                msgError = "NIK not found, Please check again!";
                sapmessage.setResult(0);
                sapmessage.setMessage(msgError);
                listsapmessage.add(sapmessage);
            }
            
        } catch (Exception exc) {
            
        }

        String json = null;
        Gson gson = new Gson();

        json = gson.toJson(listsapmessage);
        // Content type and encoding are set before getWriter, so the writer encodes the JSON as
        // UTF-8.
        response.setContentType("application/json");
        response.setCharacterEncoding("UTF-8");
        response.getWriter().write(json);
    }
       
    @RequestMapping(value = "/Mahasiswa/Ujian/Action", method = RequestMethod.POST)
    public String ujianaction(HttpServletRequest request, Model model, RedirectAttributes ra, HttpSession session) throws IOException, ParseException {
        if (!this.isLogin(request, mahasiswaadapter.setModule(), "Access")) {
            return "redirect:/";
        }

        String nik = request.getParameter("NIK");
        String nama = request.getParameter("NAMA");
        String nilai = request.getParameter("NILAI");
        int nilaiangka;
        // A missing or non-numeric NILAI returns to the exam page without saving anything.
        try {
            nilaiangka = Integer.parseInt(nilai);
        } catch (NumberFormatException e) {
            return "redirect:/Mahasiswa/ujian/";
        }
        String huruf = "";
        int average = 0;
        int no = 0;
        
        // The average covers every stored record whose nilaiangka parses as an integer, so the
        // submitted score counts only if it was already stored for this nik. Example: stored 70,
        // 80, 90 and one blank give a sum of 240 over 3 records.
        List<T_MAHASISWA> data = mahasiswaadapter.getLihat();
             for (int x = 0; x < data.size(); x++) {
		    String storedNilai = data.get(x).getNilaiangka();
			    int angka;
			    try {
				    angka = Integer.parseInt(storedNilai);
			    } catch (NumberFormatException e) {
				    continue; // no score stored yet: not part of the average
			    }
			    average = average + angka;
			    no = no + 1;
			}
             // With no parseable score stored, the division below would divide by zero, so the
             // request returns to the page unsaved.
             if (no == 0) {
                 return "redirect:/Mahasiswa/ujian/";
             }
             // Integer division truncates (250 over 3 gives 83). The thresholds below add 31, 21
             // and 10 percent of the average, each also truncated: with average 80 they are 104
             // for A, 96 for B and 88 for C, so a score of 95 gets C and 87 gets E.
             average = average / no;
         
         // grade relative to the average score, highest threshold first
         if (nilaiangka >= ((average*31/100)+average)) {
            huruf = "A";
         }else if (nilaiangka >= ((average*21/100)+average)) {
            huruf = "B";
        }else if (nilaiangka >=  ((average*10/100)+average)) {
            huruf = "C";
        }else{
            huruf = "E";
        }
        
        // Built from the form values rather than the loaded record, so any field not set here
        // keeps the value a new T_MAHASISWA starts with.
        T_MAHASISWA a = new T_MAHASISWA();
        a.setNik(nik);
        a.setNama(nama);
        a.setNilaiangka(nilai);
        a.setNilaihuruf(huruf);
        mahasiswaadapter.updateObject(a);
         
        // The record is read back only to print the letter now stored for this nik; the redirect
        // is the same whatever it holds.
        List<T_MAHASISWA> updated = mahasiswaadapter.getNIK(nik);
        String nilaihuruf = updated.get(0).getNilaihuruf();
        System.out.println("Horee data keupdate -->>"+nilaihuruf);
        
        return "redirect:/Mahasiswa/ujian/";

    }
    
    @RequestMapping(value = "/Mahasiswa/Delete", method = RequestMethod.GET)
    public String delete(Model model, HttpServletRequest request, RedirectAttributes ra) {
       
        String nik = request.getParameter("NIK");
        model.addAttribute("action", "/SAP/Mahasiswa/Delete/Action");
        return "DeleteData";
    }
    
    @RequestMapping(value = "/Mahasiswa/Delete/Action", method = RequestMethod.POST)
    public String deleteac(HttpServletRequest request, Model model, RedirectAttributes ra,
            HttpSession session) throws IOException, ParseException {
        if (!this.isLogin(request, mahasiswaadapter.setModule(), "Access")) {
            return "redirect:/";
        }
        
        String nik = request.getParameter("NIK");
        
        // false comes from a rolled-back HibernateException; both outcomes redirect to the same
        // page, with the message passed in the error query parameter.
        if (!mahasiswaadapter.deleteByNik(nik)) {
            return "redirect:/Mahasiswa/Delete/?error=" + "Delete Failed";
        }
        return "redirect:/Mahasiswa/Delete/?error=" + "Delete Success";
    }
   
}
