/*
 * Starts a GreenMail server with SMTP, POP3 and IMAP, plus the web application, once for the whole
 * class, takes EmailService from its Spring context, and sends two mails with a fixed sent date
 * between two local accounts. The tests then read that inbox over both protocols, download one
 * message through the web application's servlet, and check which parts of a multipart the
 * plain-text attachment strategy returns.
 */
package com.ixdetix.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixdetix.email.account.AccountInformation;
import com.ixdetix.email.account.impl.MockAccountInformation;
import com.ixdetix.email.attachments.strategies.impl.multiple.PlainTextsAttachmentsStrategy;
import com.ixdetix.email.builder.impl.SimpleEmailBuilder;
import com.ixdetix.email.configuration.builders.impl.custom.CustomIncomingEmailConfigurationBuilder;
import com.ixdetix.email.configuration.builders.impl.custom.CustomOutgoingEmailConfigurationBuilder;
import com.ixdetix.email.dtos.EmailMessageDTO;
import com.ixdetix.email.response.EmailMessagesResponse;
import com.ixdetix.email.services.EmailService;
import com.ixdetix.test.WebAppServer;
import com.ixdetix.webapp.file.FileInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.mail.Part;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.context.support.WebApplicationContextUtils;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

/**
 * Mail sent and read through the e-mail service on a GreenMail server of this machine.
 */
public class EmailTest {

	/**
	 * Both sending and reading connect to the local address, where GreenMail's test ports listen.
	 */
	private static final String LOOPBACK = "127.0.0.1";

	/**
	 * A fixed instant, so the sent date read back can be compared exactly.
	 */
	private static final Date SENT = new Date(1244851200000L);

	private static GreenMail greenMail;

	private static WebAppServer server;

	private static EmailService emailService;

	@BeforeClass
	public static void startTheMailServerAndSendTwoMails() throws Exception {
		greenMail = new GreenMail(ServerSetupTest.SMTP_POP3_IMAP);
		greenMail.start();
		// Each account logs in with its address and the password the tests use.
		greenMail.setUser("ana@localhost", "ana@localhost", "secret");
		greenMail.setUser("bob@localhost", "bob@localhost", "secret");
		server = new WebAppServer().start();
		// Taken from the started web application's context, the same application the download
		// servlet runs in.
		emailService = (EmailService) WebApplicationContextUtils.getRequiredWebApplicationContext(server.getWebApp().getServletContext())
				.getBean("emailService");

		Map<String, String> outgoing = new HashMap<String, String>();
		outgoing.put("mail.outgoing.url", LOOPBACK);
		outgoing.put("mail.outgoing.port", String.valueOf(ServerSetupTest.SMTP.getPort()));
		CustomOutgoingEmailConfigurationBuilder anasServer = new CustomOutgoingEmailConfigurationBuilder(outgoing,
				new MockAccountInformation("ana@localhost", "secret"));
		// Sent in this order, and both protocols are expected to list First before Second.
		for (String subject : new String[] { "First", "Second" }) {
			SimpleEmailBuilder mail = new SimpleEmailBuilder(anasServer, "Hello Bob, " + subject, Arrays.asList("bob@localhost"), subject);
			mail.setSentDate(SENT);
			emailService.sendEmail(mail);
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
		greenMail.stop();
	}

	/**
	 * Builds an incoming configuration for the given protocol, with the port key formed from the
	 * protocol's name, and reads INBOX. connectionName names the opened connection so that the
	 * servlet can find it later.
	 */
	private static EmailMessagesResponse bobsInbox(String provider, int port, String connectionName) {
		Map<String, String> incoming = new HashMap<String, String>();
		incoming.put("mail.provider", provider);
		incoming.put("mail.incoming.url", LOOPBACK);
		incoming.put("mail." + provider + ".port", String.valueOf(port));
		AccountInformation bob = new MockAccountInformation("bob@localhost", "secret", connectionName);
		return emailService.receivedEmailsFrom("INBOX", 10, new CustomIncomingEmailConfigurationBuilder(incoming, bob));
	}

	private static void assertTheTwoMails(EmailMessagesResponse inbox) {
		// Each message size must be positive, and the total size must equal the sum of the sizes.
		assertEquals(Long.valueOf(2), inbox.getCountMessages());
		List<String> subjects = new ArrayList<String>();
		long size = 0;
		for (EmailMessageDTO message : inbox.getMessages()) {
			subjects.add(message.getSubject());
			assertTrue(message.getSize() > 0);
			assertEquals(SENT, message.getSentDate());
			size += message.getSize();
		}
		assertEquals(Arrays.asList("First", "Second"), subjects);
		assertEquals(Long.valueOf(size), inbox.getTotalSize());
	}

	@Test
	public void theMailsAreReadOverPop3AndImap() {
		assertTheTwoMails(bobsInbox("pop3", ServerSetupTest.POP3.getPort(), "bob-pop3"));
		assertTheTwoMails(bobsInbox("imap", ServerSetupTest.IMAP.getPort(), "bob-imap"));
	}

	@Test
	public void theDownloadStreamsAMessageOfAnOpenConnection() throws Exception {
		// Opens the IMAP connection named bob-imap first, because the servlet parameters refer to
		// it by that name.
		bobsInbox("imap", ServerSetupTest.IMAP.getPort(), "bob-imap");
		// Inside emailParamaters, %3D encodes an equals sign and an asterisk separates the pairs:
		// message 2, connection bob-imap, folder INBOX.
		String download = "/DownloadEmailAttachmentServlet?emailParamaters=emailMessageID%3D2*emailConnectionName%3Dbob-imap"
				+ "*emailMessageFolderName%3DINBOX&actionStrategyName=";

		// Requested twice to show that the connection can still be used after a first download.
		for (int request = 0; request < 2; request++) {
			WebAppServer.Response attachment = server.get(download + "EmailAttachmentActionStrategy");
			assertEquals(200, attachment.status);
			assertEquals("Hello Bob, Second", attachment.text().trim());
		}
		// An unknown strategy name makes the servlet answer 500.
		assertEquals(500, server.get(download + "NoSuchStrategy").status);
	}

	@Test
	public void aMultipartGivesItsBodyButNotItsPdfAttachment() throws Exception {
		MimeMultipart multipart = new MimeMultipart();
		MimeBodyPart body = new MimeBodyPart();
		body.setText("Hello Bob");
		multipart.addBodyPart(body);
		MimeBodyPart pdf = new MimeBodyPart();
		// The content is plain text; only the header and the disposition mark it as a PDF
		// attachment.
		pdf.setText("%PDF");
		pdf.setHeader("Content-Type", "application/pdf");
		pdf.setDisposition(Part.ATTACHMENT);
		multipart.addBodyPart(pdf);

		// A text body and a PDF-typed attachment go in, and only one file is expected to come out,
		// the text body.
		List<FileInformation> files = new PlainTextsAttachmentsStrategy().getAttachmentsFrom(
				new DataHandler(multipart, multipart.getContentType()), null);
		assertEquals(1, files.size());
	}

}
