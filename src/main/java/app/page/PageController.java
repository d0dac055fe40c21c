/*
 * Groups the page repository, writer and reader into one object, so a caller can get all three
 * page data helpers from one injection.
 */
package app.page;

public class PageController {

	public PageRepository repository;
	public PageWriter writer;
	public PageReader reader;

	public PageController(PageRepository repository, PageWriter writer, PageReader reader) {
		this.repository = repository;
		this.writer = writer;
		this.reader = reader;
	}

	public PageRepository getRepository() {
		return repository;
	}

	public PageReader getReader() {
		return reader;
    }
	public PageWriter getWriter() {
		return writer;
    }

}
