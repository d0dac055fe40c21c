/*
 * Holds a DataSyncPresenter and a CountryRemoteRepository so both can be injected as one object.
 * Its fields are public and can be reassigned.
 */
package app.di.provider;

public class ProviderPair {

	public DataSyncPresenter presenter;
	public CountryRemoteRepository repository;

	public ProviderPair(DataSyncPresenter presenter, CountryRemoteRepository repository) {
		this.presenter = presenter;
		this.repository = repository;
	}

	public DataSyncPresenter getPresenter() {
		return presenter;
	}

	public CountryRemoteRepository getRepository() {
		return repository;
	}

}
