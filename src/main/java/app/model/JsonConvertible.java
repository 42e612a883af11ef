/*
 * Contract for serializable models that can turn themselves into a JSONObject.
 */
package app.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 支持 JSON 转换的接口
 */
public interface JsonConvertible extends Serializable {
    JSONObject toJson();
}
