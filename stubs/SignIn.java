// Stand-in for the sign-in service, which is not part of this project: it prints the bearer token
// that the real one would hand to the user of the given ClientAccessEO id. JDK classes only.
// Run from the project's root: java stubs/SignIn.java <accessId>
// The HS256 secret is SECURITY_JWT_SECRET when set, else security.jwt.secret of
// src/main/resources/application.properties, as for the service.

import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignIn {

	public static void main(String[] args) throws Exception {
		long idClient = Long.parseLong(args[0]);
		String secret = System.getenv("SECURITY_JWT_SECRET");
		if (secret == null) {
			Properties properties = new Properties();
			properties.load(new FileReader("src/main/resources/application.properties", StandardCharsets.UTF_8));
			secret = properties.getProperty("security.jwt.secret");
		}
		long now = System.currentTimeMillis() / 1000;
		String token = encode("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "."
				+ encode("{\"sub\":\"user" + idClient + "\",\"idClient\":" + idClient + ",\"iat\":" + now
						+ ",\"exp\":" + (now + 3600) + "}");
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
		byte[] signature = mac.doFinal(token.getBytes(StandardCharsets.UTF_8));
		System.out.println(token + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(signature));
	}

	private static String encode(String json) {
		return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
	}

}
