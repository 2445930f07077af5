package com.ixdetix.io.processors.commands.impl;

import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.io.descriptor.ExportFileProcessorDescriptor;
import com.ixdetix.io.descriptor.ExportedFileDescriptor;
import com.ixdetix.io.exceptions.InvalidFileAccessException;
import com.ixdetix.io.exceptions.InvalidFileDataException;
import com.ixdetix.io.processors.commands.exports.ExportFileProcessorCommand;
import com.ixdetix.io.processors.commands.imports.ImportFileProcessorCommand;
import com.ixdetix.io.processors.commands.imports.ImportRowProcessorCommand;
import com.ixdetix.io.separator.ColumnSeparator;
import com.ixdetix.io.type.rows.ExportRowFile;
import com.ixdetix.io.type.rows.ImportRowFile;
import com.ixdetix.io.type.rows.impl.HeaderRowFile;
import com.ixdetix.io.type.rows.impl.PlainRowFile;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Intended to create plain text files. It supports import and export file processes separated by
 * columns with dynamic separator determine by {@link ColumnSeparator}.
 * Customizable file extension given to the constructor.
 */
public class PlainFileProcessorCommand implements ImportFileProcessorCommand, ExportFileProcessorCommand {

    /** End of line character */
    private static final Character FINAL_LINE_CHARACTER = '\n';
    /** Carriage return character */
    private static final Character RETURN_LINE_CHARACTER = '\r';
    /** File extension separator. */
    private static final String FILE_EXTENSION_SEPARATOR = ".";
    /** Default file extension used by {@link PlainFileProcessorCommand}*/
    private static final String DEFAULT_FILE_EXTENSION = ".txt";
    /** Used to process each plain file line */
    private ImportRowProcessorCommand command;
    /** The input stream reader to process the plain file */
    private InputStreamReader reader;
    /** Plain file extension */
    private String fileExtension;

    public PlainFileProcessorCommand() {
        this.fileExtension = DEFAULT_FILE_EXTENSION;
    }

    /**
     * 
     * @param command {@link ImportRowProcessorCommand} to process each line of the plain file as a
     *            single row.
     * @param fileExtension plain file extension to be use.
     */
    public PlainFileProcessorCommand(ImportRowProcessorCommand command, String fileExtension) {
        this.command = command;
        this.fileExtension = buildFileExtension(fileExtension);
    }

    /**
     * Builds a upper case and trimmed file extension.
     * @param fileExtension plain file name extension. Important: The FILE_EXTENSION_SEPARATOR will
     *            be removed.
     * @return file plain extension
     */
    private String buildFileExtension(String fileExtension) {
        if (fileExtension == null) {
            return DEFAULT_FILE_EXTENSION;
        } else {
            // Null or blank input falls back to the lowercase ".txt". Otherwise every "." is
            // removed and one is put back in front, so " tar.gz " becomes ".TARGZ".
            fileExtension = fileExtension.trim();
            if (fileExtension.length() == 0) {
                return DEFAULT_FILE_EXTENSION;
            } else {
                fileExtension = fileExtension.toUpperCase();
                fileExtension = fileExtension.replace(FILE_EXTENSION_SEPARATOR, "");
                fileExtension = new StringBuilder(FILE_EXTENSION_SEPARATOR).append(fileExtension).toString();
            }
        }
        return fileExtension;
    }

    /**
     * Returns the current supported end line character. This is useful for overriding this
     * component.
     */
    protected Character getNewLineChar() {
        return FINAL_LINE_CHARACTER;
    }

    /**
     * Returns the current supported return character. This is useful for overriding this component.
     */
    protected Character getReturnChar() {
        return RETURN_LINE_CHARACTER;
    }

    /**
     * Returns true if the character read is a new line character.
     */
    protected boolean isNewLineChar(int character) {
        if (character == getNewLineChar().charValue() || character == getNewLineChar().charValue()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if the character read is a return character.
     */
    protected boolean isReturnLineChar(int character) {
        if (character == getReturnChar().charValue() || character == getReturnChar().charValue()) {
            return true;
        }
        return false;
    }

    
    /**
     * Each plain line is considered a row like schema
     */
    public List<ImportRowFile> processFile(Integer numberPage) throws InvalidFileDataException {

        List<ImportRowFile> allRowFiles = new ArrayList<ImportRowFile>();
        try {

            StringBuffer line = new StringBuffer();
            int charRead = 0;
            // Reads one char at a time; '\r' is dropped, so "a\r\nb\n" yields rows "a" and "b".
            // Only '\n' closes a row and an empty line gives a row with ""; the characters after
            // the last '\n' make the last row.
            while ( (charRead = reader.read()) != -1) {
                if (isReturnLineChar(charRead) || isNewLineChar(charRead)) {
                    if (isNewLineChar(charRead)) {
                        ImportRowFile rowFile = new PlainRowFile(line.toString());
                        allRowFiles.add(rowFile);
                        // The buffer is reused, so it must be cleared after each row or the next
                        // row would start with the previous text.
                        line.delete(0, line.length());

                    }
                } else {
                    line.append((char) charRead);
                }
            }
            if (line.length() > 0) {
                allRowFiles.add(new PlainRowFile(line.toString()));
            }

        } catch (IOException e) {
            throw new InvalidFileAccessException(e);
        }

        return allRowFiles;
    }

    public ImportRowProcessorCommand getCommand() {
        return command;
    }

    public void setCommand(ImportRowProcessorCommand command) {
        this.command = command;
    }

    public void finish() {
        try {
            // Closing the reader also closes the stream given to initialize.
            reader.close();
        } catch (IOException e) {
            throw new InvalidFileDataException("An error ocurred when close input stream reader.", e);
        }
    }

    public void initialize() {

    }

    public void initialize(InputStream inputStream) throws InvalidFileDataException {
        // Must run before processFile and finish(), which use the reader unguarded. No charset is
        // given, so the platform default decodes the bytes.
        this.reader = new InputStreamReader(inputStream);
    }

    /**
     * Plain header is separated by the specified {@link ColumnSeparator}
     */
    public ExportRowFile createHeader(HeaderRowFile header, ColumnSeparator columnSeparator) {
        String headerRow = plainHeaderColumn(header, columnSeparator);
        ExportRowFile exportHeader = new PlainRowFile(headerRow, columnSeparator);

        // Reads column names by index from 0 up to but excluding findMaxPosition, and adds each
        // one at the position the header maps it to.
        for (int i = 0; i < header.findMaxPosition(); i++) {
            String columnName = header.getColumnName(i);
            Integer position = header.getColumnPosition(columnName);
            exportHeader.addStringValue(columnName, position);
        }

        return exportHeader;
    }

    private String plainHeaderColumn(HeaderRowFile header, ColumnSeparator columnSeparator) {
        List<String> columnsNames = new ArrayList<String>();

        Integer maxPosition = header.findMaxPosition();
        for (int i = 0; i < maxPosition; i++) {
            // Every name except the last gets the separator appended, so names A, B, C with ";"
            // become "A;", "B;", "C".
            if (i == maxPosition - 1) {
                columnsNames.add(header.getColumnName(i));
            } else {
                columnsNames.add(header.getColumnName(i) + columnSeparator.getValue());
            }
        }
        return StringHelper.convertToPlainString(columnsNames);
    }

    public void finish(ExportedFileDescriptor exportedFileDescriptor,
            ExportFileProcessorDescriptor fileProcessorDescriptor, HeaderRowFile header, List<ExportRowFile> exportRows) {

        try {
            OutputStream os = fileProcessorDescriptor.createOutputStream(exportedFileDescriptor, getFileExtension());
            // No charset is given, so the platform default encodes the text; closing this writer
            // also closes the stream.
            OutputStreamWriter osw = new OutputStreamWriter(os);
            try {
                // saves the header as first line
                osw.write(header.prepareHeader(fileProcessorDescriptor.getColumnSeparator()) + FINAL_LINE_CHARACTER);

                for (ExportRowFile exportRow : exportRows) {
                    osw.write(exportRow.export() + FINAL_LINE_CHARACTER);
                }

                osw.flush();
            } finally {
                osw.close();
            }

        } catch (IOException e) {
            throw new InvalidFileAccessException("IO error ocurred when finish output stream. ", e);
        }
    }

    public List<ExportRowFile> prepareFile(HeaderRowFile header, Integer quantityRows, ColumnSeparator columnSeparator) {
        List<ExportRowFile> exportRows = new ArrayList<ExportRowFile>();

        // Each row is a separate, empty PlainRowFile sized to the header's column count. Zero rows
        // gives an empty list, and a null count fails on unboxing.
        for (int i = 0; i < quantityRows; i++) {
            ExportRowFile exportHeader = new PlainRowFile(columnSeparator, header.quantityColumns());
            exportRows.add(exportHeader);
        }
        return exportRows;
    }

    /**
     * @see #buildFileExtension(String)
     */
    public String getFileExtension() {
        return this.fileExtension;
    }
}
