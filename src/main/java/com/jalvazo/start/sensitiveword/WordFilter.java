package com.jalvazo.start.sensitiveword;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 敏感词过滤（DFA 字典树）。匹配时跳过停顿词字符（如空格、标点），
 * 所以 "敏 感" 也能匹配 "敏感"；过滤时把命中的字符（含其间的停顿字符）替换为 '*'。
 */
public class WordFilter {

    private final Node mRoot = new Node();
    private final Set<Character> mStopChars = new HashSet<>();

    private static class Node {
        Map<Character, Node> children = new HashMap<>();
        boolean end;
    }

    public void addSensitiveWord(List<String> words) {
        if (words == null) {
            return;
        }
        for (String word : words) {
            if (word == null || word.trim().isEmpty()) {
                continue;
            }
            Node node = mRoot;
            for (char c : word.trim().toCharArray()) {
                char key = Character.toLowerCase(c);
                Node next = node.children.get(key);
                if (next == null) {
                    next = new Node();
                    node.children.put(key, next);
                }
                node = next;
            }
            node.end = true;
        }
    }

    public void addStopWord(List<String> words) {
        if (words == null) {
            return;
        }
        for (String word : words) {
            if (word != null) {
                for (char c : word.toCharArray()) {
                    mStopChars.add(c);
                }
            }
        }
    }

    public boolean isContains(String src) {
        if (src == null) {
            return false;
        }
        for (int i = 0; i < src.length(); i++) {
            if (matchLength(src, i) > 0) {
                return true;
            }
        }
        return false;
    }

    public String doFilter(String src) {
        if (src == null) {
            return null;
        }
        char[] chars = src.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int len = matchLength(src, i);
            if (len > 0) {
                for (int j = i; j < i + len; j++) {
                    chars[j] = '*';
                }
                i += len - 1;
            }
        }
        return new String(chars);
    }

    /**
     * 从 start 开始最长的敏感词匹配长度（含其中的停顿字符），没有匹配返回 0。
     */
    private int matchLength(String src, int start) {
        if (mStopChars.contains(src.charAt(start))) {
            return 0;
        }
        Node node = mRoot;
        int matched = 0;
        for (int i = start; i < src.length(); i++) {
            char c = src.charAt(i);
            if (mStopChars.contains(c)) {
                continue;
            }
            node = node.children.get(Character.toLowerCase(c));
            if (node == null) {
                break;
            }
            if (node.end) {
                matched = i - start + 1;
            }
        }
        return matched;
    }
}
