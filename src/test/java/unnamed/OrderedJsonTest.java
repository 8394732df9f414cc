/*
 * Parses text into JsonObject and SafeJsonArray, then checks key order, re-serialisation, nested
 * reads and indented output.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The ordered JSON types keep the order of their text and read arrays from text. */
public class OrderedJsonTest {

    @Test
    public void objectKeepsMemberOrder() throws Exception {
        String text = "{\"z\":1,\"a\":\"x/y\",\"m\":[true,2.5,{\"k\":\"v\"}]}";
        JsonObject object = new JsonObject(text);
        assertEquals("[z, a, m]", object.keys().toString());
        // The slash in "x/y" is written back escaped as "\/".
        assertEquals("{\"z\":1,\"a\":\"x\\/y\",\"m\":[true,2.5,{\"k\":\"v\"}]}", object.toString());
        assertEquals("v", object.getJsonArray("m").getObject(2).getString("k"));
    }

    @Test
    public void arrayReadsItsText() throws Exception {
        SafeJsonArray array = new SafeJsonArray("[3,\"b\",{\"c\":4}]");
        assertEquals(3, array.length());
        assertEquals(4, array.optObject(2).optInt("c"));
        // toIndentedString(2) indents each level by two spaces and puts one space after each
        // colon.
        assertEquals("[\n  3,\n  \"b\",\n  {\n    \"c\": 4\n  }\n]", array.toIndentedString(2));
    }
}
