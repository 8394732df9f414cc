package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The request log shows its JSON indented by its structure. */
public class JsonPrettyPrintTest {

    @Test
    public void valueEndingInBackslashClosesItsString() {
        String body = "{\"dir\":\"C:\\\\cache\\\\\",\"page\":{\"size\":20}}";
        assertEquals("{\n\t\"dir\":\"C:\\\\cache\\\\\",\n\t\"page\":{\n\t\t\"size\":20\n\t}\n}",
                JsonUtils2.prettyPrint(body));
    }
}
