/*
 * Converts between the server's account data and the local User: token and profile JSON, typed
 * profile and OAuth objects, and Gson round trips that turn string maps into request classes. The
 * apply and copy methods write into the User passed in, while tokensFromJson builds a new User
 * holding only the two tokens. toUserRequest builds an invoice customer from a stored User, and
 * loginDemo saves an offline demo User through the repository's cache.
 */
package app.account.mapping;

import app.api.request2.AgencyProfile;
import app.api.request2.InvoiceCustomer;
import app.api.request2.OperatorDetails;
import app.api.request2.PasswordChange;
import app.api.request2.UserRegistration;
import app.callback.ResultCallback;
import app.model.tour.changes.OAuthTokens;
import app.panorama.model5.User;
import app.user.repo.UserRepository;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountUtils
{
	/**
	 * loginDemo writes this as the demo user's email, so that user carries this label instead of
	 * an address.
	 */
	public static final String OFFLINE_LABEL = "Offline";

	public static User tokensFromJson(JSONObject json) throws JSONException {
		User user = new User();
		user.setRefreshToken(json.getString("refresh_token"));
		user.setAccessToken(json.getString("access_token"));
		return user;
	}

	public static void applyTokensFromJson(User user, JSONObject json) throws JSONException {
		user.setAccessToken(json.getString("access_token"));
		user.setRefreshToken(json.getString("refresh_token"));
	}

	/**
	 * Fields are written in order, so a missing key throws JSONException after earlier fields were
	 * already changed on current. Optional text fields pass through nullToEmpty, while email,
	 * names and country keep any "null" text unchanged.
	 */
	public static void applyProfileJson(User current, JSONObject json) throws JSONException {
		current.setEmail(json.getString("email"));
		current.setName(json.getString("firstname"));
		current.setSurname(json.getString("lastname"));
		current.setAgency(nullToEmpty(json.getString("agency")));
		current.setWebsite(nullToEmpty(json.getString("website")));
		current.setCountry(json.getString("country"));
		current.setAddress(nullToEmpty(json.getString("address")));
		current.setPostalCode(nullToEmpty(json.getString("zipCode")));
		current.setProvince(nullToEmpty(json.getString("province")));
		current.setHouseNumber(nullToEmpty(json.getString("streetNumber")));
		current.setCity(nullToEmpty(json.getString("city")));
		current.setPhone(nullToEmpty(json.getString("phone")));
		current.setCredits(json.getInt("numeroCreditiDisponibili"));
	}

	public static void applyProfile(User user, AgencyProfile profile) {
		user.setEmail(profile.getEmail());
		user.setName(profile.getFirstName());
		user.setSurname(profile.getLastName());
		user.setAgency(profile.getAgencyName());
		user.setWebsite(profile.getWebsite());
		user.setCountry(profile.getCountry());
		user.setAddress(profile.getAddress());
		user.setPostalCode(profile.getZipCode());
		user.setProvince(profile.getProvince());
		user.setHouseNumber(profile.getStreetNumber());
		user.setCity(profile.getCity());
		user.setPhone(profile.getPhone());
		user.setCredits(profile.getAvailableCredits());
		// A null Boolean from the profile counts as false, so these two flags never receive null.
		user.setStreetViewAccess(profile.getStreetViewPublish() != null && profile.getStreetViewPublish());
		user.setFreePublicationsOnSw(profile.getFreeStreetViewAccess() != null && profile.getFreeStreetViewAccess());
		user.setFreePublicationsPeriodOnSw(profile.isFreeStreetViewPeriod());
	}

	public static void applyTokens(OAuthTokens tokens, User user) {
		user.setRefreshToken(tokens.getRefreshToken());
		user.setAccessToken(tokens.getAccessToken());
	}

	/**
	 * Serializes the map to JSON and parses it back, so each key fills the UserRegistration field
	 * Gson matches to it; keys with no matching field are dropped.
	 */
	public static UserRegistration toProfileResponse(HashMap<String, String> userHashMap) {
		Gson serializer = new GsonBuilder().create();
		return serializer.fromJson(serializer.toJson(userHashMap), UserRegistration.class);
	}

	/**
	 * Only the exact text "null" becomes empty; any other value passes unchanged, and a null
	 * argument throws NullPointerException from equals.
	 */
	public static String nullToEmpty(String string) {
		return string.equals("null")? "" : string;
	}

	public static void copyTokens(User to, User from) {
		to.setAccessToken(from.getAccessToken());
		to.setRefreshToken(from.getRefreshToken());
	}

	public static InvoiceCustomer toUserRequest(User user)
	{
		InvoiceCustomer request = new InvoiceCustomer();

		// String concatenation turns a null part into the text "null", e.g. a null surname and the
		// name "X" give "null X".
		request.setCompanyName(user.getSurname() + " " + user.getName());
		request.setAddress(user.getAddress() + " " + user.getHouseNumber());
		request.setPostalCode(user.getPostalCode());

		request.setCountry(user.getCountry());
		request.setProvince(user.getProvince());
		request.setCity(user.getCity());
		request.setEmail(user.getEmail());
		request.setPrivateCustomer(true);

		// This replaces the combined address set above, so the request ends with the trimmed
		// street address alone, or an empty string when the user has none.
		if(user.getAddress() != null)
			request.setAddress(user.getAddress().trim());
		else request.setAddress("");

		return request;
	}

	public static PasswordChange toRegisterResponse(HashMap<String, String> responseMap) {
		Gson serializer = new GsonBuilder().create();
		return serializer.fromJson(serializer.toJson(responseMap), PasswordChange.class);
	}

	public static OperatorDetails toLoginResponse(HashMap<String, String> responseMap) {
		Gson serializer = new GsonBuilder().create();
		return serializer.fromJson(serializer.toJson(responseMap), OperatorDetails.class);
	}

	/**
	 * Builds an already-logged-in user with id 0, both tokens "demo" and blank names; the callback
	 * hears only what the cache's saveUser reports.
	 */
	public static void loginDemo(UserRepository repository, ResultCallback<User> callback) {
		User user = new User();
		user.setId(0L);
		user.setAccessToken("demo");
		user.setName("");
		user.setSurname("");
		user.setEmail(OFFLINE_LABEL);
		user.setLogged(true);
		user.setRefreshToken("demo");
		repository.getUserCache().saveUser(user, callback);
	}
}
