/*
 * Bundles one item repository, writer and reader into a single object, so a caller gets all three
 * item data helpers from one injection.
 */
package app.item;

public class ItemController {

	public ItemRepository repository;
	public ItemWriter writer;
	public ItemReader reader;

	public ItemController(ItemRepository repository, ItemWriter writer, ItemReader reader) {
		this.repository = repository;
		this.writer = writer;
		this.reader = reader;
	}

	public ItemRepository getRepository() {
		return repository;
	}

	public ItemReader getReader() {
		return reader;
	}

	public ItemWriter getWriter() {
		return writer;
	}

}
