/*
 * Builds shared fixture data over the REST API for tests that need guidelines, their periods and
 * details, and environmental parameters; each helper posts JSON and returns the new id.
 */
package vn.prireto.tpf.web.rest;

/** The data that guideline, environment and notification tests share: activity types, guidelines and environmental parameters. */
abstract class FarmDataResourceTest extends AbstractResourceTest {

    /** The JSON of a format string written with ' for ". */
    protected static String j(String format, Object... args) {
        // Only the format has its single quotes swapped, before the arguments go in, so argument
        // values keep their quotes; a double quote in an argument ends up raw inside the JSON
        // string.
        return String.format(format.replace('\'', '"'), args);
    }

    protected long id(String path, String body) throws Exception {
        return create(path, body).get("id").asLong();
    }

    protected long newGuideline() throws Exception {
        String name = unique("Guideline");
        // The unique name serves as both code and name, with a duration of 60.
        return id("/api/tb-guidelines", j("{'code':'%s','name':'%s','description':'d','duration':60}", name, name));
    }

    protected long newPeriod(long guidelineId, int start, int end) throws Exception {
        return id("/api/tb-guideline-periods", j("{'name':'%s','ageDayStart':%d,'ageDayEnd':%d,'tbGuidelineId':%d}",
            unique("Period"), start, end, guidelineId));
    }

    protected long newDetails(long guidelineId, long periodId, int start, int end) throws Exception {
        return id("/api/tb-guideline-details", j("{'ageDayStart':%d,'ageDayEnd':%d,'tbGuidelineId':%d,'tbGuidelinePeriodId':%d}",
            start, end, guidelineId, periodId));
    }

    protected long newEnvironmentalParameter(String name) throws Exception {
        return id("/api/tb-environmental-parameters", j("{'key':'%s','name':'%s','unit':'mg/l','description':'%s desc'}", name, name, name));
    }
}
