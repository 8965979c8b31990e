/*
 * Builds an ordered list of quiz questions from exam XML and tracks progress through it.
 * buildDocument loads either one named topic file or, for RANDOM and ALL, merges several decrypted
 * topic files under one root, then passes the root to populate. When the exam's objectiveType is
 * set, populate picks queset elements in document order, in index order with optional shuffling,
 * or group by group, up to a limit. Otherwise it walks the qnodes trees through collectQuestions.
 * computeTotals later sums scores and counts over the chosen questions, and currentIndex selects
 * the question getCurrent returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class QuizPaper {

  /**
   * Set by populate from subject and season through DialogUtils.joinPath.
   */
  public String key;
  public String season;
  public String subject;
  public List<QuizQuestion> questions;
  public int currentIndex;
  /**
   * Set when the selection yields no questions or a zero limit.
   */
  public boolean empty;
  public int totalValue;
  public int scoredCount;
  public int passCount;
  public int activeCount;
  public double totalScore;
  public double totalWeight;

  /**
   * Copied from the exam's objectiveType in populate; it chooses between queset selection and
   * qnodes traversal and is passed to every QuizQuestion.
   */
  public boolean groupedMode;

  /**
   * The three flags reach buildDocument as randomSelection, onlyAttempted and takeAll.
   */
  public QuizPaper(ExamSection sechIndex, boolean bool1, boolean bool2, boolean bool3) {

    this.activeCount = 0;
    this.passCount = 0;
    this.scoredCount = 0;
    this.totalScore = 0.0;
    this.totalWeight = 0.0;
    this.totalValue = 0;
    this.currentIndex = 0;
    this.groupedMode = true;
    this.empty = false;
    buildDocument(sechIndex, bool1, bool2, bool3);
  }
  	/**
  	 * Recomputes every total from scratch, so it is safe to call again after answers change.
  	 * passCount counts questions with a user answer, scoredCount counts those whose score is above
  	 * zero, totalValue sums skipCount, activeCount counts questions with attempts, and totalScore
  	 * and totalWeight sum score and marks.
  	 */
  	public final void computeTotals()
	{	
		this.activeCount = 0;
		this.totalValue = 0;
		this.scoredCount = 0;
		this.passCount = 0;
		double var_totalScore = 0;
		double var_totalWeight = 0;

		for (int i = 0; i < questions.size(); i++) {
			List list = questions;
			QuizQuestion selectedQuestion = (QuizQuestion) list.get(i); 
			this.passCount += selectedQuestion.hasUserAnswer() ? 1 : 0;
			selectedQuestion.hasUserAnswer();
			double base = selectedQuestion.getScore();
			var_totalScore += base;
			var_totalWeight += selectedQuestion.marks;
			if (base > 0.0) scoredCount++;
			this.totalValue += selectedQuestion.skipCount;
			this.activeCount += (int)((selectedQuestion).attemptCount > 0 ? 1 : 0);
		}
		totalScore = var_totalScore;
		totalWeight = var_totalWeight;
	}
  
	/**
	 * Needs questions to be non-empty and currentIndex to be within range, otherwise get throws.
	 */
	public final QuizQuestion getCurrent()
	{	
		return (QuizQuestion) questions.get(currentIndex);
	}
	public final void setCurrentIndex(int idx)
	{	
		// An index past the last question is ignored and currentIndex keeps its old value.
		if (idx > questions.size() - 1) return;
		currentIndex = idx;
	}

  /**
   * Recursively gathers queset elements below paramElement into questions, building a
   * slash-separated path as it descends.
   */
  public final void collectQuestions(Element paramElement, List results, String parentName, String imgBasePath, int takeNum, boolean takeAll, boolean isMock) {
  // Appends this element's attribute to the parent path, adding a slash only when the parent path
  // is non-empty; for example, parent "a" and attribute "b" give "a/b".
  String nodeName = parentName + (parentName.length() > 0 ? "/" : "") + paramElement.getAttribute("");
  int i;
  if ("queset".equals(paramElement.getTagName())) {
      // A queset is accepted when results is null or empty, or when results contains the text of
      // its top child.
      if (results == null || results.size() == 0 || results.contains(DialogUtils.getChildText(paramElement, "top"))) {
          QuizQuestion question = new QuizQuestion(paramElement, groupedMode, false, imgBasePath, nodeName, isMock);
          // The question is built in any case, but it is added only while the list is below
          // takeNum, unless takeAll is set.
          if (takeAll || questions.size() < takeNum) {
              questions.add(question);
          }
      }
  } else {
      // Any element other than a queset is searched through its element children; text and other
      // node types are skipped.
      NodeList children = paramElement.getChildNodes();
      for (i = 0; i < children.getLength(); ++i) {
          Node child = children.item(i);
          if (child.getNodeType() == Node.ELEMENT_NODE) {
              collectQuestions((Element) child, results, nodeName, imgBasePath, takeNum, takeAll, isMock);
          }
      }
  }
}
  /**
   * Selects questions from a merged or single exam root. subject, season and key are always set,
   * and the question list is recreated on every call.
   */
  public final void populate(ExamSection searchIndex, Element root, boolean randomGroup, boolean onlyAttempted, boolean takeAll, boolean doMock) {
  List sampledElements;
  this.subject = DialogUtils.getChildText(root, "subject");
  this.season = DialogUtils.getChildText(root, "season");
  ExamConfig settings = searchIndex.exam;
  String imgBasePath = searchIndex.folder;
  boolean randomSelection = settings.objectiveType;
  this.groupedMode = randomSelection;
  this.questions = new ArrayList();
  this.key = DialogUtils.joinPath(this.subject, this.season);
  if (randomSelection) {
      // totalgrp must hold an integer, or Integer.valueOf throws.
      int totalGrp = Integer.valueOf(DialogUtils.getChildText(root, "totalgrp"));
      String[] topics = ListUtils.toStringArray(searchIndex.entries);
      NodeList quesets = root.getElementsByTagName("queset");
      List<Element> filteredQuesets = new ArrayList<Element>();
      // Topic filtering applies only when topic codes and entries exist, the topic array is
      // non-empty and the number of entries differs from the number of codes. For example, 5 codes
      // with 2 chosen entries keeps only quesets on those 2 topics, while 5 chosen entries keeps
      // everything.
      boolean filterEnabled = searchIndex.topicCodes != null
              && searchIndex.topicCodes.length != 0
              && searchIndex.entries != null
              && searchIndex.entries.size() != searchIndex.topicCodes.length
              && topics.length > 0;
      for (int i = 0; i < quesets.getLength(); i++) {
          Element queset = (Element) quesets.item(i);
          if (filterEnabled) {
              if (DialogUtils.containsValue(topics, DialogUtils.getChildText(queset, "top"))) {
                  filteredQuesets.add((Element) quesets.item(i));
              }
          } else {
              filteredQuesets.add((Element) quesets.item(i));
          }
      }
      int limit;
      int qCount = 0;
      if (takeAll) {
          limit = filteredQuesets.size();
      } else {
          // count is used when it is non-zero, otherwise size. For example, with count 0, size 20
          // and 30 filtered quesets, the limit is 20.
          int numToTake = searchIndex.count != 0 ? searchIndex.count : searchIndex.size;
          limit = Math.min(numToTake, filteredQuesets.size());
      }
      if (limit == 0) {
          this.empty = true;
          return;
      }
      String imgFolder = DialogUtils.joinPath(imgBasePath, "imgs");
      // Without randomGroup and with any filter other than RANDOM, quesets are taken in document
      // order until the limit.
      if (!randomGroup && !searchIndex.resolveFilter().equals("RANDOM")) {
          for (Element queset : filteredQuesets) {
              this.questions.add(new QuizQuestion(queset, this.groupedMode, onlyAttempted, imgFolder, "", doMock));
              qCount++;
              if (qCount == limit) return;
          }
      } else if (searchIndex.resolveFilter().equals("RANDOM")) {
          // With RANDOM, an index array from 0 to size minus 1 is shuffled only when randomGroup
          // is set, and quesets are then taken in that order up to the limit.
          int[] groupIndices = DialogUtils.rangeArray(0, filteredQuesets.size() - 1);
          Integer[] spareIndices = new Integer[groupIndices.length];
          for (int i = 0; i < groupIndices.length; i++) {
              spareIndices[i] = groupIndices[i];
          }
          if (randomGroup) {
              DialogUtils.shuffle(spareIndices);
          }
          int globalQuestionCount = 0;
          for (int index = 0; index < spareIndices.length; index++) {
              Element queset = (Element) filteredQuesets.get(spareIndices[index]);
              this.questions.add(new QuizQuestion(queset, this.groupedMode, onlyAttempted, imgFolder, "", doMock));
              globalQuestionCount++;
              if (globalQuestionCount == limit) return;
          }
      } else {
          // The remaining case, randomGroup with a filter other than RANDOM, shuffles the group
          // numbers from 1 to totalGrp. It then adds each group's quesets, matched by their
          // attribute, in document order. The break ends the inner loop and the following check
          // ends the method once the limit is reached.
          int[] groupOrder = DialogUtils.rangeArray(1, totalGrp);
          Integer[] shuffledGroups = new Integer[groupOrder.length];
          for (int i = 0; i < groupOrder.length; i++) {
              shuffledGroups[i] = groupOrder[i];
          }
          DialogUtils.shuffle(shuffledGroups);
          int questionsAdded = 0;
          for (int shuffledGroup : shuffledGroups) {
              String groupId = String.valueOf(shuffledGroup);
              List<Element> questionsInGroup = new ArrayList<Element>();
              for (int i = 0; i < filteredQuesets.size(); i++) {
                  Element question = (Element) filteredQuesets.get(i);
                  if (question.getAttribute("").equals(groupId)) {
                      questionsInGroup.add(question);
                  }
              }
              for (Element question : questionsInGroup) {
                  this.questions.add(new QuizQuestion(question, this.groupedMode, onlyAttempted, imgFolder, "", doMock));
                  questionsAdded++;
                  if (questionsAdded == limit) break;
              }
              if (questionsAdded == limit) return;
          }
      }
      return;
  }
  sampledElements = searchIndex.entries;
  String itemImgs = DialogUtils.joinPath(imgBasePath, "imgs");
  // totalsubque caps how many questions collectQuestions adds unless takeAll is set; chosen topic
  // entries act as the top filter.
  int questionsToSample = ListUtils.toInt(DialogUtils.getChildText(root, "totalsubque"));
  NodeList questionSets = root.getElementsByTagName("qnodes");
  int topicIdx = 0;
  // Every qnodes element is visited, and each of its element children is searched recursively.
  while (topicIdx < questionSets.getLength()) {
      Node insideNode = questionSets.item(topicIdx);
      if (insideNode.getNodeType() == Node.ELEMENT_NODE) {
          Element topicTag = (Element) insideNode;
          NodeList topicChildren = topicTag.getChildNodes();
          for (int i2 = 0; i2 < topicChildren.getLength(); i2++) {
              Node topicChild = topicChildren.item(i2);
              if (topicChild.getNodeType() == Node.ELEMENT_NODE) {
                  collectQuestions((Element) topicChild, sampledElements, "", itemImgs, questionsToSample, takeAll, doMock);
              }
          }
      }
      topicIdx++;
  }
  if (this.questions.size() == 0) {
      this.empty = true;
  }

}

  /**
   * Builds the exam root and always finishes by calling populate with doMock false.
   */
  public final void buildDocument(ExamSection searcher, boolean randomSelection, boolean onlyAttempted, boolean takeAll) {
  Element root;
  // RANDOM and ALL merge every topic file under a fresh xml root; any other filter value names the
  // single file to load.
  if ("RANDOM".equals(searcher.resolveFilter()) || "ALL".equals(searcher.resolveFilter())) {
      Document document = DialogUtils.parseDocument("<xml></xml>");
      root = document.getDocumentElement();
      int answerMappingIndex = 0;
      boolean isTemplate = false;
      for (String filePath : searcher.topicNames) {
          String text = searcher.readDecrypted(searcher.filePath(filePath));
          // Unreadable topic files are skipped, so the first readable file becomes the base copy.
          if (text == null) continue;
          Document doc = DialogUtils.parseDocument(text.trim());
          Element childEl = doc.getDocumentElement();
          // The first file is imported whole. Its totalgrp starts the running group offset, and
          // the merge is treated as template-style when the file has no qnodes.
          if (root.getChildNodes().getLength() == 0) {
              root.appendChild(document.importNode(childEl, true));
              Node groupNode = root.getElementsByTagName("totalgrp").item(0);
              if (groupNode != null) {
                  answerMappingIndex = Integer.parseInt(groupNode.getTextContent());
              }
              isTemplate = root.getElementsByTagName("qnodes").getLength() == 0;
              if (!isTemplate) ExamSection.prefixSeasons(root);
          } else {
              // Later template files have each queset's group attribute raised by the running
              // offset so that group numbers stay distinct. For example, with a first totalgrp of
              // 3, group 1 of the second file becomes 4, and the offset then grows by that file's
              // own totalgrp.
              if (answerMappingIndex > 0 && isTemplate) {
                  NodeList quesets = childEl.getElementsByTagName("queset");
                  for (int i = 0; i < quesets.getLength(); i++) {
                      Element queset = (Element) quesets.item(i);
                      queset.setAttribute("", Integer.toString(Integer.parseInt(queset.getAttribute("")) + answerMappingIndex));
                  }
                  Node totalGrp = childEl.getElementsByTagName("totalgrp").item(0);
                  if (totalGrp != null) {
                      answerMappingIndex += Integer.parseInt(totalGrp.getTextContent());
                  }
              }
              if (isTemplate) {
                  NodeList quesets = childEl.getElementsByTagName("queset");
                  for (int i = 0; i < quesets.getLength(); i++) {
                      Node importedNode = document.importNode(quesets.item(i), true);
                      root.appendChild(importedNode);
                  }
              } else {
                  // Non-template files have their seasons prefixed, and the children of their
                  // first qnodes are appended under the root's first qnodes.
                  ExamSection.prefixSeasons(childEl);
                  NodeList qNodesList = childEl.getElementsByTagName("qnodes");
                  if (qNodesList.getLength() > 0) {
                      NodeList children = qNodesList.item(0).getChildNodes();
                      Node qnodesNode = root.getElementsByTagName("qnodes").item(0);
                      for (int j = 0; j < children.getLength(); j++) {
                          Node importedNode = document.importNode(children.item(j), true);
                          qnodesNode.appendChild(importedNode);
                      }
                  }
              }
              Node groupCountNode = childEl.getElementsByTagName("totalgrp").item(0);
              if (groupCountNode != null) {
                  childEl.removeChild(groupCountNode);
              }
          }
      }
      // The merged root's totalgrp is replaced with the summed group count so populate sees every
      // shifted group.
      if (root != null && isTemplate) {
          Node totalGrpNode = root.getElementsByTagName("totalgrp").item(0);
          if (totalGrpNode != null) {
              totalGrpNode.setTextContent(Integer.toString(answerMappingIndex));
          }
      }
  } else {
      String text = searcher.readDecrypted(searcher.filePath(searcher.resolveFilter()));
      Document doc = DialogUtils.parseDocument(text);
      root = doc.getDocumentElement();
  }
  this.populate(searcher, root, randomSelection, onlyAttempted, takeAll, false);

}

  /**
   * Loads and selects questions just like the four-argument constructor.
   */
  public QuizPaper(ExamSection searchIndex, boolean randomSelection, boolean onlyAttempted, boolean takeAll, int mode) {

    this.activeCount = 0;
    this.passCount = 0;
    this.scoredCount = 0;
    this.totalScore = 0.0;
    this.totalWeight = 0.0;
    this.totalValue = 0;
    this.currentIndex = 0;
    this.groupedMode = true;
    this.empty = false;
    buildDocument(searchIndex, randomSelection, onlyAttempted, takeAll);
  }


  /**
   * Selects from an already parsed element and skips file loading; the last flag reaches populate
   * as doMock.
   */
  public QuizPaper(ExamSection sechIndex, Element element, boolean bool1, boolean bool2, boolean bool3, boolean bool4) {
    this.activeCount = 0;
    this.passCount = 0;
    this.scoredCount = 0;
    this.totalScore = 0.0;
    this.totalWeight = 0.0;
    this.totalValue = 0;
    this.currentIndex = 0;
    this.groupedMode = true;
    this.empty = false;
    populate(sechIndex, element, bool1, bool2, bool3, bool4);
  }

  /**
   * Leaves every field at its default, so questions stays null until populate runs.
   */
  public QuizPaper() {

  }
  
}
