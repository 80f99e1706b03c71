/*
 * Tests PrintFile by giving it a stub that answers with a chosen URL, painting it onto a 300x200
 * in-memory image, then polling /tmp/printed.ps. Covers a first paint that draws and prints, a
 * repeat paint that prints nothing, and a missing URL.
 */
package com.galnotra;

import static org.junit.Assert.*;

import java.applet.AppletStub;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;

import javax.imageio.ImageIO;

import org.junit.Test;

public class PrintFileTest {

	File printed = new File("/tmp/printed.ps");
	BufferedImage screen = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
	PrintFile applet = new PrintFile();

	void paint(String fileUrl) throws Exception {
		// Every stub method returns fileUrl.
		applet.setStub((AppletStub) Proxy.newProxyInstance(null, new Class[] { AppletStub.class }, (stub, method, arguments) -> fileUrl));
		// Clears earlier output so only this paint counts.
		printed.delete();
		applet.paint(screen.getGraphics());
		// Polls up to 100 times at 100 ms, about 10 s, stopping once the file has content.
		for (int wait = 0; wait < 100 && printed.length() == 0; wait++)
			Thread.sleep(100);
	}

	@Test
	public void drawsHelloWorldAndPrintsThePicture() throws Exception {
		ImageIO.write(screen, "jpg", new File("target/picture.jpg"));
		paint("file:target/picture.jpg");
		// Drawing must change pixel (101, 95) away from the corner colour.
		assertNotEquals(screen.getRGB(0, 0), screen.getRGB(101, 95));
		assertTrue(printed.length() > 0);
		paint("file:target/picture.jpg");
		assertEquals(0, printed.length());
	}

	@Test
	public void printsNothingWithoutFileUrl() throws Exception {
		paint(null);
		assertEquals(0, printed.length());
	}
}
