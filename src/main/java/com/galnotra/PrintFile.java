/*
 * Draws a greeting and, on the first paint where a default print service exists, opens the JPEG at
 * the applet's fileUrl parameter and sends it to that service. The printed flag, set only after a
 * job is submitted, stops repeated paint calls from printing again, while failures are only
 * logged, so a later paint tries again.
 */
package com.galnotra;

import java.applet.Applet;
import java.awt.Graphics;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;

public class PrintFile extends Applet { 

	String fileUrl = "http://i.stack.imgur.com/42Dfa.jpg";
	/**
	 * Becomes true only once job.print returns without throwing.
	 */
	boolean printed;
	private static final long serialVersionUID = 85730753498204145L;

	public void paint(Graphics g) {  

        g.drawString("Hello World", 100, 100); 
        try
	    {
	        PrintService service = PrintServiceLookup.lookupDefaultPrintService();
	        // Replaces the field's initial value on every paint, before the printer check.
	        fileUrl = getParameter("fileUrl");
	        if(service!=null && !printed)
	        {
		         DocFlavor jpegFlavor = DocFlavor.INPUT_STREAM.JPEG;
		         // Left empty, so the service's default print settings apply.
		         PrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
		         DocPrintJob job = service.createPrintJob();
		         
		         // Open the image at the applet's "fileUrl" parameter and print it
		         Doc jpegDoc = new SimpleDoc(new URL(fileUrl).openStream(), jpegFlavor, null);
		       job.print(jpegDoc, attributes);
		       printed = true;
	        }
	   }
	   catch(PrintException e)
	   {
	        e.printStackTrace();
	   }
	     catch(MalformedURLException e2){
		 e2.printStackTrace();
	     }
	     catch(IOException e2){
	        e2.printStackTrace();
	     }
    } 
}
