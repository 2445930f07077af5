/*
 * Drives the import and export servlets over HTTP against an embedded web app. Before the class
 * runs, the server starts and configuration parameters naming the example strategies are stored in
 * their areas. After the class, whatever was stored is removed and the server stops. Languages and
 * logs are cleared before and after every test, each time in its own transaction. The tests upload
 * Excel and plain files, check stored languages and row logs, download exports in both formats,
 * reimport an export, and check that a strategy stored late is used only once the configuration is
 * read again.
 */
package com.ixdetix.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixdetix.architecture.daos.ConfigurationParameterDAO;
import com.ixdetix.architecture.daos.ParameterAreaDAO;
import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.architecture.persistence.beans.Language;
import com.ixdetix.architecture.persistence.beans.ParameterArea;
import com.ixdetix.architecture.services.LanguageService;
import com.ixdetix.architecture.services.interfaces.GenericService;
import com.ixdetix.dao.generic.interfaces.GenericDAO;
import com.ixdetix.io.daos.ProcessorLogDAO;
import com.ixdetix.io.daos.RowMessageLogDAO;
import com.ixdetix.io.log.RowMessageLog;
import com.ixdetix.io.log.RowState;
import com.ixdetix.io.processors.commands.impl.ExcelFileProcessorCommand;
import com.ixdetix.io.processors.commands.impl.PlainFileProcessorCommand;
import com.ixdetix.test.WebAppServer;
import com.ixdetix.test.WebAppServer.Response;
import com.ixdetix.webapp.examples.ActiveLanguagesSearchStrategy;
import com.ixdetix.webapp.examples.ExcelLanguagesUserGenerator;
import com.ixdetix.webapp.examples.LanguageExportRowCommand;
import com.ixdetix.webapp.examples.LanguagesUserGenerator;
import com.ixdetix.webapp.examples.PlainLanguagesUserGenerator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Files uploaded to and downloaded from the web app, through the strategies an application
 * registers in configuration parameters.
 */
public class ImportExportServletsTest {

	/**
	 * The import servlet path, with the generator parameter left open. Each test appends a
	 * generator name and posts a file.
	 */
	private static final String IMPORT = "/UploadImportFileServlet?userGeneratorName=";

	/**
	 * Exports use LanguageExportRow and ActiveLanguages, with the columns name, locale and active
	 * and a comma separator encoded as %2C. The file command name is appended by each test.
	 */
	private static final String EXPORT = "/DownloadExportFileServlet?exportRowCommandName=LanguageExportRow"
			+ "&searchStrategyName=ActiveLanguages&columnNames=name,locale,active&columnNamesSeparator=%2C&exportFileCommandName=";

	private static WebAppServer server;

	private static ApplicationContext context;

	/**
	 * Everything that parameter persisted, removed in list order after the class. Parameters are
	 * put at the front so they are removed before the areas they point to.
	 */
	private static List<Object> created = new ArrayList<Object>();

	@BeforeClass
	public static void startWithTheExampleStrategies() throws Exception {
		server = new WebAppServer().start();
		context = WebApplicationContextUtils.getRequiredWebApplicationContext(server.getWebApp().getServletContext());
		parameter("UserGenerators", "ExcelLanguages", ExcelLanguagesUserGenerator.class);
		parameter("UserGenerators", "PlainLanguages", PlainLanguagesUserGenerator.class);
		parameter("SearchsStrategies", "ActiveLanguages", ActiveLanguagesSearchStrategy.class);
		parameter("ExportRowsStrategies", "LanguageExportRow", LanguageExportRowCommand.class);
		parameter("ExportsStrategies", "ExcelExportFileCommand", ExcelFileProcessorCommand.class);
		parameter("ExportsStrategies", "PlainExportFileCommand", PlainFileProcessorCommand.class);
	}

	/**
	 * Stores the parameter, and its area, unless they are stored already.
	 */
	private static void parameter(final String areaName, final String name, final Class<?> strategy) {
		inTransaction(new TransactionCallback<Object>() {
			public Object doInTransaction(TransactionStatus status) {
				// An area that is already stored is reused and not recorded, so only what this
				// class created gets removed.
				ParameterArea area = context.getBean(ParameterAreaDAO.class).findUniqueOrNullByName(areaName);
				if (area == null) {
					area = new ParameterArea();
					area.setName(areaName);
					created.add(context.getBean(ParameterAreaDAO.class).persist(area));
				}
				// The lookup is by name only, so a parameter already stored under that name keeps
				// its own value.
				if (context.getBean(ConfigurationParameterDAO.class).findUniqueOrNullByName(name) == null) {
					ConfigurationParameter parameter = new ConfigurationParameter();
					parameter.setName(name);
					parameter.setStringValue(strategy.getName());
					parameter.setParameterArea(area);
					created.add(0, context.getBean(ConfigurationParameterDAO.class).persist(parameter));
				}
				return null;
			}
		});
	}

	@AfterClass
	public static void removeWhatWasCreated() throws Exception {
		// Both areas and parameters are removed through the configurationParameterService bean.
		for (Object object : created) {
			((GenericService) context.getBean("configurationParameterService")).remove(object);
		}
		server.stop();
	}

	/**
	 * Runs both before and after each test, so rows left by an earlier run or a failed test do not
	 * change any count.
	 */
	@Before
	@After
	public void removeLanguagesAndLogs() {
		inTransaction(new TransactionCallback<Object>() {
			public Object doInTransaction(TransactionStatus status) {
				for (String dao : new String[] { "processorLogDAO", "rowMessageLogDAO", "languageDAO" }) {
					((GenericDAO<?, ?>) context.getBean(dao)).deleteAll();
				}
				return null;
			}
		});
	}

	private static <T> T inTransaction(TransactionCallback<T> callback) {
		// Each call builds a new template on the context's transaction manager, runs the callback
		// inside one transaction and returns its result.
		return new TransactionTemplate(context.getBean(PlatformTransactionManager.class)).execute(callback);
	}

	private LanguageService languages() {
		return (LanguageService) context.getBean("languageService");
	}

	private static byte[] workbook(String[]... rows) throws Exception {
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet();
		for (int i = 0; i < rows.length; i++) {
			HSSFRow row = sheet.createRow(i);
			for (int j = 0; j < rows[i].length; j++) {
				// Every cell is written as rich text, so values such as true are stored as
				// strings.
				row.createCell(j).setCellValue(new org.apache.poi.hssf.usermodel.HSSFRichTextString(rows[i][j]));
			}
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		workbook.write(bytes);
		return bytes.toByteArray();
	}

	@Test
	public void anExcelImportStoresTheGoodRowsAndLogsTheRejectedOne() throws Exception {
		// A header and then four rows: Esperanto, a row with an empty name, Klingon, and an empty
		// row.
		byte[] file = workbook(new String[] { "Nombre", "Locale", "Activo" }, new String[] { "Esperanto", "eo", "true" },
				new String[] { "", "xx", "true" }, new String[] { "Klingon", "tlh", "false" }, new String[] {});

		assertEquals(200, server.post(IMPORT + "ExcelLanguages", "languages.xls", file).status);

		assertEquals(Boolean.TRUE, languages().findUniqueByName("Esperanto").getActive());
		assertEquals("tlh", languages().findUniqueByName("Klingon").getLocale());
		// Only two languages are stored, because the row without a name was refused.
		assertEquals(2, languages().findAll().size());
		List<RowMessageLog> failed = inTransaction(new TransactionCallback<List<RowMessageLog>>() {
			public List<RowMessageLog> doInTransaction(TransactionStatus status) {
				// The processor log is read inside a transaction, and the failed row messages are
				// loaded there and returned. Three row messages are expected for the four rows
				// after the header.
				assertEquals(3, context.getBean(ProcessorLogDAO.class).findByName(LanguagesUserGenerator.IMPORT_NAME).countRowMessages());
				return context.getBean(RowMessageLogDAO.class).findAllByState(RowState.FAIL);
			}
		});
		assertEquals(1, failed.size());
		// The failed row is number 2. Counting the header as row 0, that is the row with the empty
		// name.
		assertEquals(Long.valueOf(2), failed.get(0).getRowNumber());
	}

	@Test
	public void aPlainImportKeepsEachRecordsOwnValues() throws Exception {
		// The last line ends with an empty active field and no newline. Lojban must keep its own
		// locale and get a null active flag.
		byte[] file = "Nombre,Locale,Activo\nEsperanto,eo,true\nLojban,jbo,".getBytes("UTF-8");

		assertEquals(200, server.post(IMPORT + "PlainLanguages", "languages.txt", file).status);

		assertEquals("eo", languages().findUniqueByName("Esperanto").getLocale());
		Language lojban = languages().findUniqueByName("Lojban");
		assertEquals("jbo", lojban.getLocale());
		assertNull(lojban.getActive());
	}

	@Test
	public void anExportDownloadsTheHeaderAndALinePerObjectAndReimports() throws Exception {
		// Esperanto and Klingon are imported as active and Lojban as inactive, which gives the
		// export its data.
		server.post(IMPORT + "PlainLanguages", "languages.txt",
				"Nombre,Locale,Activo\nEsperanto,eo,true\nKlingon,tlh,true\nLojban,jbo,false\n".getBytes("UTF-8"));

		Response excel = server.get(EXPORT + "ExcelExportFileCommand");
		assertEquals(200, excel.status);
		HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(excel.body)).getSheetAt(0);
		assertEquals("name", sheet.getRow(0).getCell(0).getRichStringCellValue().getString());
		assertEquals("active", sheet.getRow(0).getCell(2).getRichStringCellValue().getString());
		// Lojban is inactive, so the header and two language rows give a last row index of 2.
		assertEquals(2, sheet.getLastRowNum());

		// The search parameter locale=eo, with %3D decoding to "=", narrows the active languages
		// to Esperanto.
		Response plain = server.get(EXPORT + "PlainExportFileCommand&searchParameters=locale%3Deo");
		assertEquals("name,locale,active\nEsperanto,eo,true\n", plain.text());

		// The stores are emptied, and the downloaded workbook is posted back as an Excel import.
		// Its two active languages come back with their locales.
		removeLanguagesAndLogs();
		assertEquals(200, server.post(IMPORT + "ExcelLanguages", "export.xls", excel.body).status);
		assertEquals(2, languages().findAllActives().size());
		assertEquals("tlh", languages().findUniqueByName("Klingon").getLocale());
	}

	@Test
	public void unknownStrategiesAreRefusedUntilTheConfigurationIsReadAgain() throws Exception {
		byte[] file = "Nombre,Locale,Activo\nEsperanto,eo,true".getBytes("UTF-8");
		// An unknown file command name fails with 500, and so does a generator name that is not
		// stored yet.
		assertEquals(500, server.get(EXPORT + "NoSuchFileCommand").status);
		assertEquals(500, server.post(IMPORT + "LatePlainLanguages", "languages.txt", file).status);

		// Storing the parameter is not enough: the servlet still answers 500 and nothing is
		// imported, because the configuration it already read is still in use.
		parameter("UserGenerators", "LatePlainLanguages", PlainLanguagesUserGenerator.class);
		assertEquals(500, server.post(IMPORT + "LatePlainLanguages", "languages.txt", file).status);
		assertTrue(languages().findAll().isEmpty());

		// RE_INITIALIZE_CONFIGURATION=true makes this request read the configuration again, so the
		// late generator is found and the row is stored.
		assertEquals(200, server.post(IMPORT + "LatePlainLanguages&RE_INITIALIZE_CONFIGURATION=true", "languages.txt", file).status);
		assertEquals("eo", languages().findUniqueByName("Esperanto").getLocale());
	}

}
