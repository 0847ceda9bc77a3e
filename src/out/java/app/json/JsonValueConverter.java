/*
 * Writes a springfox Json object's raw value string straight to the output writer, so the JSON
 * text is embedded as is. The extra write arguments are ignored, and a non-Json object fails the
 * cast.
 */
package app.json;

import serialization.JsonOutput;
import serialization.ServiceHandle;

import java.io.IOException;
import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

public class JsonValueConverter implements ServiceHandle {

    public static final JsonValueConverter instance = new JsonValueConverter();

    @Override public void write(JsonOutput jsonOutput, Object obj, Object arg2, Type arg3, int arg4) throws IOException {
        Json json = (Json) obj;
        jsonOutput.getWriter().write(json.value());
    }
}
