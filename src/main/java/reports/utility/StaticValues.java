package reports.utility;

/** Holds the values of the operator's login, such as the library logged into */
public class StaticValues {

	private static StaticValues instance;
	private String loginLibraryId;

	private StaticValues(){
	}

	public static synchronized StaticValues getInstance(){
		if(instance == null){
			instance = new StaticValues();
		}
		return instance;
	}

	public String getLoginLibraryId(){
		return loginLibraryId;
	}

	public void setLoginLibraryId(String loginLibraryId){
		this.loginLibraryId = loginLibraryId;
	}

}
