package at.syrarix.snotinfo.banksearch.config;

import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.SvapApplication;
import at.syrarix.snotinfo.device.Base64;

import java.io.InputStream;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Service Configuration.<br>
 *  
 * <p/>
 * Calling getInstance will initialize the configuration, loading a set of predefined
 * values from a file. This class has several purposes:<br>
 * put-together all default settings<br>
 * provide a configuration facility based on a simple properties wrapper<br>
 * perform type conversion to easily access values<br>
 * providing defaults to enhance code robustness<br>
 * 
 */
public class ServiceConfig {
	
    /**
     * Created lazily by getInstance and kept for the process lifetime. The properties are read
     * once, in the constructor.
     */
    private static ServiceConfig instance = null;
    
    Properties properties = null;

    /**
     * Loads all internal configurations into memory.
     */
    private ServiceConfig() {
        loadProperties();
    }       
    
    private void loadProperties() {
    	properties = new Properties();        
        // The stream is closed after loading, whether or not that succeeds.
        try (InputStream in = SvapApplication.getInstance().getResources().openRawResource(R.raw.banksearch_urls)) {
            // If the resource can't be opened or parsed, the properties stay empty and every
            // getter falls back to its default value.
            properties.load(in);
        } catch (Exception e) {
        }
    }	
    
    /**
     * Returns the singleton instance of the internally held configurations
     * <br>
     * This method is also responsible for creating the single Configuration instance
     * upon first call.
     * @return Singleton Configuration instance
     */
    public static ServiceConfig getInstance() {
        if (instance == null) {
            instance = new ServiceConfig();
        }
        return instance;
    }
    
    /**
     * Decodes a Base64, AES-encrypted property whose plaintext starts with the property name, and
     * returns the text after that name. Any exception inside the try yields "invalid".
     */
    private String decryptProperty(String name) {
		String d = properties.getProperty(name, "");
		// The key is the first 16 characters of SubjectCN. A missing or shorter SubjectCN throws
		// StringIndexOutOfBoundsException here, outside the try, so it reaches the caller.
		String k = properties.getProperty("SubjectCN", "").substring(0, 16); // substr 16 (block) chars wide
		String r = "invalid";
		
		try {
			// getBytes uses the platform default charset. With single-byte characters the 16
			// characters give a 16-byte, 128-bit AES key.
			SecretKeySpec k2 = new SecretKeySpec(k.getBytes(), "AES");

	      	// Requests the "BC" provider by name. If it isn't registered, getInstance throws and
	      	// the result is "invalid".
	      	Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
	      	cipher.init(Cipher.DECRYPT_MODE, k2);

			byte cipherBytes[] = Base64.decode(d, Base64.NO_OPTIONS);
			// getOutputSize is an upper bound that leaves room for padding, so the buffer can be
			// longer than the plaintext.
			byte clear[] = new byte[cipher.getOutputSize(cipherBytes.length)];

	      	int plainLength = cipher.update(cipherBytes, 0, cipherBytes.length, clear, 0);
	      	// plainLength ends as the real plaintext length after padding removal, e.g. 32
	      	// ciphertext bytes holding 20 plaintext bytes give 20.
	      	plainLength += cipher.doFinal(clear, plainLength);

			// Decoded with the platform default charset. The trim below counts characters, so it
			// matches the byte count only for single-byte text.
			r = new String(clear);
			// Drops the unused buffer tail, then the leading name, e.g. 20 characters of plaintext
			// for "NewsURL" return the last 13. A plaintext shorter than the name throws and gives
			// "invalid".
			r = r.substring(0, plainLength).substring(name.length());
		}
		catch (Exception e) {
		}
		
		return r;
    }	
    
    /**
     * Get CardTransactionsURL 
     *         
     * @return CardTransactionsURL
     */
    public synchronized String getCardTransactionsURL() {
		// Every URL getter follows this pattern: it decrypts the property of the same name on each
		// call, with nothing cached.
		return decryptProperty("CardTransactionsURL");
    }   

    /**
     * Get CardLockURL 
     *         
     * @return CardLockURL
     */
    public synchronized String getCardLockURL() {
		return decryptProperty("CardLockURL");
    }   

    /**
     * Get CardProcessLockURL 
     *         
     * @return CardProcessLockURL
     */
    public synchronized String getCardProcessLockURL() {
		return decryptProperty("CardProcessLockURL");
    }   

    /**
     * Get IZV check URL
     *         
     * @return IZV check URL
     */
    public synchronized String getIZVCheckURL() {
		return decryptProperty("IZVCheckURL");
    }   

    /**
     * Get IZV send URL
     *         
     * @return IZV send URL
     */
    public synchronized String getIZVSendURL() {
		return decryptProperty("IZVSendURL");
    }   

    /**
     * Get IZV tac key URL
     *         
     * @return IZV tac key URL
     */
    public synchronized String getIZVTacKeyURL() {
		return decryptProperty("IZVTacKeyURL");
    }   

    /**
     * Get messages count URL
     *         
     * @return messages count URL
     */
    public synchronized String getMessagesCountURL() {
		return decryptProperty("MessagesCountURL");
    }   

    /**
     * Get messages URL 
     *         
     * @return messages URL
     */
    public synchronized String getMessagesURL() {
		return decryptProperty("MessagesURL");
    }   

    /**
     * Get messages tac key URL 
     *         
     * @return messages tac key URL
     */
    public synchronized String getMessagesTacKeyURL() {
		return decryptProperty("MessagesTacKeyURL");
    }   

    /**
     * Get messages mark read URL 
     *         
     * @return messages mark read URL
     */
    public synchronized String getMessagesMarkReadURL() {
		return decryptProperty("MessagesMarkReadURL");
    }   

    /**
     * Returns flag to indicate whether we accept self-signed certificates 
     *         
     * @return true if we accept self-signed certificates, false otherwise
     */
    public boolean isSelfsignOk() {
    	// Only the exact string "1" returns true. A missing key defaults to "0", and any other
    	// value also gives false.
    	String ok = properties.getProperty("SelfsignOk", "0");
    	return ok.equals("1");
    }  

    /**
     * Returns the IssuerO Property value
     *         
     * @return IssuerO Property value
     */
    public synchronized String getIssuerO() {
    	// The certificate-field getters return the raw property, or "" when it is absent.
    	return properties.getProperty("IssuerO", "");
    }   

    /**
     * Returns the SubjectO Property value
     *         
     * @return SubjectO Property value
     */
    public synchronized String getSubjectO() {
    	return properties.getProperty("SubjectO", "");
    }   

    /**
     * Returns the SubjectCN Property value
     *         
     * @return SubjectCN Property value
     */
    public synchronized String getSubjectCN() {
    	return properties.getProperty("SubjectCN", "");
    }   

    /**
     * Returns the SubjectL Property value
     *         
     * @return SubjectL Property value
     */
    public synchronized String getSubjectL() {
    	return properties.getProperty("SubjectL", "");
    }   

    /**
     * Returns the SubjectST Property value
     *         
     * @return SubjectST Property value
     */
    public synchronized String getSubjectST() {
    	return properties.getProperty("SubjectST", "");
    }   

    /**
     * Returns the SubjectC Property value
     *         
     * @return SubjectC Property value
     */
    public synchronized String getSubjectC() {
    	return properties.getProperty("SubjectC", "");
    }   

    /**
     * Returns the current version
     *         
     * @return current version
     */
    public synchronized String getVersion() {
    	return properties.getProperty("Version", "");
    }

    /**
     * Returns the current version for display
     *         
     * @return current version
     */
    public synchronized String getVersionLabel() {
    	// A missing Version yields just "v".
    	return "v" + properties.getProperty("Version", "");
    }

    /**
     * Returns the TestVerfueger Property value
     *         
     * @return TestVerfueger Property value
     */
    public synchronized String getTestVerfueger() {
    	// Read as plain text, not through decryptProperty.
    	return properties.getProperty("TestVerfueger", "");
    }   

    /**
     * Returns the TestPassword Property value
     *         
     * @return TestPassword Property value
     */
    public synchronized String getTestPassword() {
    	return properties.getProperty("TestPassword", "");
    }   


    /**
     * Get ImpressumURL 
     *         
     * @return ImpressumURL
     */
    public synchronized String getImpressumURL() {
		return decryptProperty("ImpressumURL");
    }   

    /**
     * Get AGBURL 
     *         
     * @return AGBURL
     */
    public synchronized String getAGBURL() {
		return decryptProperty("AGBURL");
    }   

    /**
     * Get VersionsURL 
     *         
     * @return VersionsURL
     */
    public synchronized String getVersionsURL() {
		return decryptProperty("VersionsURL");
    }   

    /**
     * Get NewsURL 
     *         
     * @return NewsURL
     */
    public synchronized String getNewsURL() {
		return decryptProperty("NewsURL");
    }   

    /**
     * Get ExchangeratesURL 
     *         
     * @return ExchangeratesURL
     */
    public synchronized String getExchangeratesURL() {
		return decryptProperty("ExchangeratesURL");
    }   

    /**
     * Get ShareRecommendationsURL
     *         
     * @return ShareRecommendationsURL
     */
    public synchronized String getShareRecommendationsURL() {
		return decryptProperty("ShareRecommendationsURL");
    }   

    /**
     * Get ResearchSectionsURL
     *         
     * @return ResearchSectionsURL
     */
    public synchronized String getResearchSectionsURL() {
		return decryptProperty("ResearchSectionsURL");
    }   

    /**
     * Get ResearchIndexURL
     *         
     * @return ResearchIndexURL
     */
    public synchronized String getResearchIndexURL() {
		return decryptProperty("ResearchIndexURL");
    }   

    /**
     * Get ResearchDetailURL
     *         
     * @return ResearchDetailURL
     */
    public synchronized String getResearchDetailURL() {
		return decryptProperty("ResearchDetailURL");
    }   

    /**
     * Get ResearchDataLinkURL
     *         
     * @return ResearchDataLinkURL
     */
    public synchronized String getResearchDataLinkURL() {
		return decryptProperty("ResearchDataLinkURL");
    }   

    /**
     * Get BranchSearchURL 
     *         
     * @return BranchSearchURL
     */
    public synchronized String getBranchSearchURL() {
		return decryptProperty("BranchSearchURL");
    }   

    /**
     * Get BranchDetailURL 
     *         
     * @return BranchDetailURL
     */
    public synchronized String getBranchDetailURL() {
		return decryptProperty("BranchDetailURL");
    }   

    /**
     * Get BranchPictureURL 
     *         
     * @return BranchPictureURL
     */
    public synchronized String getBranchPictureURL() {
		return decryptProperty("BranchPictureURL");
    }   

    /**
     * Get GoogleMapsAPIURL 
     *         
     * @return GoogleMapsAPIURL
     */
    public synchronized String getGoogleMapsAPIURL() {
		return decryptProperty("GoogleMapsAPIURL");
    }   

    /**
     * Get AuthenticationSaltURL 
     *         
     * @return AuthenticationSaltURL
     */
    public synchronized String getAuthenticationSaltURL() {
		return decryptProperty("AuthenticationSaltURL");
    }   

    /**
     * Get AuthenticationLoginURL 
     *         
     * @return AuthenticationLoginURL
     */
    public synchronized String getAuthenticationLoginURL() {
		return decryptProperty("AuthenticationLoginURL");
    }   

    /**
     * Get AuthenticationLogoutURL 
     *         
     * @return AuthenticationLogoutURL
     */
    public synchronized String getAuthenticationLogoutURL() {
		return decryptProperty("AuthenticationLogoutURL");
    }   

    /**
     * Get TransactionOverviewURL
     *         
     * @return TransactionOverviewURL
     */
    public synchronized String getTransactionOverviewURL() {
		return decryptProperty("TransactionOverviewURL");
    }   

    /**
     * Get TransactionsURL 
     *         
     * @return TransactionsURL
     */
    public synchronized String getTransactionsURL() {
		return decryptProperty("TransactionsURL");
    }   

    /**
     * Get TransactionDetailsURL 
     *         
     * @return TransactionDetailsURL
     */
    public synchronized String getTransactionDetailsURL() {
		return decryptProperty("TransactionDetailsURL");
    }   

    /**
     * Get TransactionVoucherURL 
     *         
     * @return TransactionVoucherURL
     */
    public synchronized String getTransactionVoucherURL() {
		return decryptProperty("TransactionVoucherURL");
    }   

    /**
     * Get TransactionDepotTitlesURL 
     *         
     * @return TransactionDepotTitlesURL
     */
    public synchronized String getTransactionDepotTitlesURL() {
		return decryptProperty("TransactionDepotTitlesURL");
    }   

    /**
     * Get CardsURL 
     *         
     * @return CardsURL
     */
    public synchronized String getCardsURL() {
		return decryptProperty("CardsURL");
    }   
}
