/*
 * Holds one value of type T mirrored to a JSON file at a fixed path, using Gson in both
 * directions. The constructor reads the file at once, callers replace the value with setValue and
 * must call save to write it, and delete removes both file and value. Read and write errors are
 * printed and swallowed, so the value just stays as it was.
 */
package com.welrenor.cp.cache;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public abstract class JsonFileCache<T> {
	String path;
	T value;
	private final Class<T> dataType;
	
	/**
	 * Loading happens here, before any subclass constructor body runs, so a missing or unreadable
	 * file leaves value null.
	 */
	public JsonFileCache(String name, Class<T> type){
		this.path = name;
		this.dataType = type;
		load();
	}
	
	@SuppressWarnings("resource")
	private void load(){
		File file = new File(path);
		if(file.exists()){
			JsonReader reader = null;
            try {
                reader = new JsonReader(new FileReader(file));
                Gson gson = new Gson();
                value = gson.fromJson(reader, dataType);
                System.out.println("load cache \"" + path + "\" succeed!");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
	}
	
	public JsonFileCache setValue(T value){
		this.value = value;
		return this;
	}
	
	public T getValue(){
		return value;
	}
	
	@SuppressWarnings("resource")
	public void save() {
		Gson gson = new Gson();
		// The value is serialized before the file is opened, because FileWriter truncates the
		// target as soon as it opens.
		String str = gson.toJson(value);
        FileWriter writer = null;
        try {
            writer = new FileWriter(path);
            writer.write(str);
            System.out.println("save cache \"" + path + "\" succeed!");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(writer != null){
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
	}
	
	public boolean delete(){
		File file = new File(path);
		// The cached value is cleared only when a file existed and was removed; otherwise false is
		// returned and the value is kept.
		if(file.exists() && file.delete()){
			value = null;
			return true;
		}else{
			return false;
		}
	}

}
